package app.http.client

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpClientPlugin

/** Ktor's client configuration under the name the client set-ups use. */
typealias ClientConfig = HttpClientConfig<*>

/** Installs [plugin], configured by the lowered block [block]. */
@Suppress("UNCHECKED_CAST")
fun HttpClientConfig<*>.install(plugin: HttpClientPlugin<*, *>, block: (Any?) -> Any?) =
    install(plugin as HttpClientPlugin<Any, Any>) { block(this) }

/** The block that configures the client's engine (Ktor keeps it internal; [EngineBlocks] reaches it). */
var HttpClientConfig<*>.engineConfigBlock: (Any?) -> Any?
    get() = EngineBlocks.get(this)
    set(value) = EngineBlocks.set(this, value)
