package app.errors

import app.error.ReasonedException
import app.helpers.CoroutineHelpers

/** The exception that a failed request stands for, under the name the feedback sender imports. */
suspend fun mapException(e: Throwable, handler: (ReasonedException) -> Any?): Throwable =
    CoroutineHelpers.mapException(e, handler)
