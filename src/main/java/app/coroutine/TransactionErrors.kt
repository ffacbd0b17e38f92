package app.coroutine

import app.network.error.ErrorResponseDTO
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException

/**
 * A parking transaction call the service refused (4xx), as the reason and message of its error
 * body; a body without them leaves the request's own exception.
 */
suspend fun handleCreateTransactionError(exception: ClientRequestException): Throwable =
    try {
        val error = exception.response.body<ErrorResponseDTO>()
        ParkingApiException(error.reason, error.message)
    } catch (e: Exception) {
        exception
    }
