package dao

import io.ktor.client.request.HttpRequestBuilder

/**
 * The bearer configuration's default for sending the token before the server asks for it
 * (kind 13, the only one used): every request carries it.
 */
class DataLambda(val kind: Int) : (HttpRequestBuilder) -> Boolean {
    override fun invoke(request: HttpRequestBuilder): Boolean = true
}
