package app.network

import app.db.ErrorResponse
import app.network.error.ErrorResponseDTO
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Turns a failed request into the exception that [map] gives for the reason in its error body.
 * A body without a reason maps as [ErrorResponse.Type.UNKNOWN]; any other exception stays as it
 * is.
 */
suspend fun Throwable.mapError(map: (ErrorResponse.Type) -> Throwable): Throwable {
    if (this !is ResponseException) return this
    val reason = try {
        response.body<ErrorResponseDTO>().reason
    } catch (e: Exception) {
        null
    }
    return map(reason?.let { ErrorResponse.Type.of(it) } ?: ErrorResponse.Type.UNKNOWN)
}
