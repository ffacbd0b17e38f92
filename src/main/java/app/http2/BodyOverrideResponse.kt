/*
 * Wraps a Ktor response so that the body, call and headers come from the caller. Timing, version,
 * status and coroutine context come from the original response.
 */
package app.http2

import io.ktor.client.call.HttpClientCall as ClientCall
import io.ktor.client.statement.HttpResponse as ApiResponse
import io.ktor.http.Headers
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.ByteReadChannel

/**
 * Response that forwards to [originalResponse] but reports its own call, headers and content.
 */
class BodyOverrideResponse(override val call: ClientCall, private val bodyProvider: () -> ByteReadChannel, private val originalResponse: ApiResponse, override val headers: Headers) :
    ApiResponse() {
    private val context = originalResponse.coroutineContext

    /**
     * Calls bodyProvider on every read, so each access gets whatever channel the provider returns
     * at that moment.
     */
    @InternalAPI
    override val rawContent: ByteReadChannel get() = bodyProvider()

    override val requestTime get() = originalResponse.requestTime

    override val responseTime get() = originalResponse.responseTime

    override val version get() = originalResponse.version

    override val status get() = originalResponse.status

    override val coroutineContext
        get() = context
}
