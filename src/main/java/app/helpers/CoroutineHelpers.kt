package app.helpers

import app.error.FailureException
import app.error.ReasonedException
import app.network.error.ErrorResponseDTO
import app.network.error.ValidationErrorResponseDTO
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import java.io.IOException

object CoroutineHelpers {
    /** A request that could not reach the service (no connection, timeout, broken stream). */
    class ConnectionFailure(override val cause: Throwable) : FailureException()

    /**
     * The exception that a failed request stands for: a refusal of the service becomes a
     * [ReasonedException] with the reason and message of its error body and the fields that a
     * validation body refuses (its errors, as app.error.FieldError), which [handler] may turn
     * into the caller's own exception (null keeps it); a lost connection becomes a
     * [FailureException]; anything else stays as it is.
     */
    suspend fun mapException(e: Throwable, handler: (ReasonedException) -> Any?): Throwable = when (e) {
        is ResponseException -> {
            val error = try {
                e.response.body<ErrorResponseDTO>()
            } catch (ignored: Exception) {
                null
            }
            val fieldErrors: List<Any> = try {
                e.response.body<ValidationErrorResponseDTO>().errors
            } catch (ignored: Exception) {
                emptyList()
            }
            val reasoned = ReasonedException(error?.reason ?: "UNKNOWN", error?.message ?: e.response.status.description, ArrayList(fieldErrors))
            handler(reasoned) as? Throwable ?: reasoned
        }
        is IOException -> ConnectionFailure(e)
        else -> e
    }
}
