package y8

import app.http.client.HttpClientScopeFunction
import app.http.client.engineConfigBlock
import app.http.client.install
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpClientPlugin

// Ktor's client and its configuration under their shortened names, and the configuration members
// the client set-ups use.

typealias b_2 = HttpClient

typealias d_2 = HttpClientConfig<*>

/** Two engine blocks run one after the other. */
typealias c_2 = HttpClientScopeFunction

/** Whether a response with a failure status throws. */
var HttpClientConfig<*>.g: Boolean
    get() = expectSuccess
    set(value) {
        expectSuccess = value
    }

/** The block that configures the engine. */
var HttpClientConfig<*>.d: (Any?) -> Any?
    get() = engineConfigBlock
    set(value) {
        engineConfigBlock = value
    }

/** Installs [plugin], configured by [block]. */
fun HttpClientConfig<*>.a(plugin: HttpClientPlugin<*, *>, block: (Any?) -> Any?) = install(plugin, block)
