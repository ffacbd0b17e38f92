package app.config

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.takeFrom

/**
 * The one setting from which every base URL of the app comes. The app's clients name their
 * backends by host (gateway.app.example, gateway.parkingapp.example, api.mapbox.com, ...). With the
 * system property `backend.url` set, for example to `http://127.0.0.1:8089`, a request to
 * `https://<host>/<path>` goes to `<backend.url>/<host>/<path>` instead, where the stub server of
 * stubs/server answers for every host. Unset, the hosts are reached as named.
 */
object Backend {
    const val PROPERTY = "backend.url"

    private val absoluteUrl = Regex("^https?://([^/?#]+)(.*)$")

    /** Where a request for [url] goes under the current setting. */
    fun url(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: return url
        val match = absoluteUrl.find(url) ?: return url
        val (host, rest) = match.destructured
        return "$base/$host$rest"
    }

    /** Sends each request of a Ktor client where [url] says. */
    val Redirect = createClientPlugin("BackendRedirect") {
        onRequest { request, _ ->
            val original = request.url.buildString()
            val target = url(original)
            // takeFrom adds the target's query to the parameters the request holds: they go first.
            if (target != original) request.url.apply { parameters.clear() }.takeFrom(target)
        }
    }
}
