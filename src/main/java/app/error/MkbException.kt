package app.error

/**
 * A failed request as the field-error mappers read it (the handlers that mapException hands it to):
 * the service's reason, its message and the errors of the body.
 */
typealias MkbException = ReasonedException

/** The errors of the failed request's body: a [FieldError] for each refused field. */
val ReasonedException.errors: List<Any> get() = details
