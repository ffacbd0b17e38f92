package app.errors

import app.db.KnownException
import app.network.mapError

/**
 * The exception that a failed request stands for: a refusal whose reason the service names becomes
 * a [KnownException] of that reason, anything else stays as it is; [wrap] may then turn it into
 * the caller's own.
 */
suspend fun mapApiException(e: Throwable, wrap: (Throwable) -> Throwable): Throwable =
    wrap(e.mapError { KnownException(it) })
