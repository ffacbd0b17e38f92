package app.http2

import app.http.call.ClientCall
import app.http.message.Headers
import app.http.response.ApiResponse
import io.ktor.utils.io.ByteReadChannel

/**
 * Response that forwards to [originalResponse] but reports its own call, headers and content.
 */
class BodyOverrideResponse(private val call: EntryTask, private val bodyProvider: () -> ByteReadChannel, private val originalResponse: ApiResponse, private val headers: Headers) :
    ApiResponse() {
    /**
     * Read once when this response is built. [coroutineContext] returns this captured value
     * instead of asking [originalResponse] again.
     */
    private val context = originalResponse.coroutineContext

    override fun getHeaders(): Headers = headers


    override fun getCall(): ClientCall = call

    /**
     * [bodyProvider] is invoked on every call, so each read gets whatever channel it returns then.
     */
    override fun getContent(): ByteReadChannel = bodyProvider()

    override fun getRequestTime() = originalResponse.getRequestTime()

    override fun getResponseTime() = originalResponse.getResponseTime()

    override fun getVersion() = originalResponse.getVersion()

    override fun getStatus() = originalResponse.getStatus()

    override val coroutineContext
        get() = context
}
