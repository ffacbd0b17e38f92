package app.errors

import app.db.KnownException
import app.error.ErrorListException
import app.network.error.ErrorResponseDTO
import app.network.mapError
import auth.registrationFieldError
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * The exception that a failed request stands for: a refused field of a registration becomes an
 * [ErrorListException] of that field's error, a refusal whose reason the service names becomes a
 * [KnownException] of that reason, anything else stays as it is; [wrap] may then turn it into the
 * caller's own.
 */
suspend fun mapApiException(e: Throwable, wrap: (Throwable) -> Throwable): Throwable {
    val reason = (e as? ResponseException)?.let { runCatching { it.response.body<ErrorResponseDTO>().reason }.getOrNull() }
    registrationFieldError(reason)?.let { return wrap(ErrorListException(arrayListOf(it))) }
    return wrap(e.mapError { KnownException(it) })
}
