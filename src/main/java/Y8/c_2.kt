package Y8

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** Ktor's kotlinx JSON support under its shortened name. */
object c_2 {
    /** Reads and writes JSON bodies with [json]. */
    @JvmStatic
    fun a(config: ContentNegotiationConfig, json: Json) = config.json(json)
}
