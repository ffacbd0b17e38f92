package M8

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/** Ktor's request builder under its shortened name. */
typealias c_2 = HttpRequestBuilder

/** Sets the request's method. */
fun HttpRequestBuilder.c(method: HttpMethod) {
    this.method = method
}

/** Ktor's request-builder functions under their shortened names. */
object e_2 {
    /** Points the request at [urlString]. */
    @JvmStatic
    fun a(builder: HttpRequestBuilder, urlString: String) = builder.url(urlString)
}
