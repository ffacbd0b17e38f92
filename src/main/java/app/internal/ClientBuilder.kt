package app.internal

import app.config.Backend
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Builds each of the app's Ktor clients from its configuration block, on OkHttp, and points it
 * at the backends that [Backend] names.
 */
object ClientBuilder {
    @JvmStatic
    fun build(block: (Any?) -> Any?): HttpClient = HttpClient(OkHttp) {
        block(this)
        install(Backend.Redirect)
    }
}
