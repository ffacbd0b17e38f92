package app.net.client

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** Ktor's content negotiation configuration under the name the client set-ups use. */
typealias HttpClientConfig = ContentNegotiationConfig

object PluginInstaller {
    /** Reads and writes JSON bodies with [json]. */
    @JvmStatic
    fun register(config: ContentNegotiationConfig, json: Json) = config.json(json)
}
