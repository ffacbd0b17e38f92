package app.error

import app.network.error.ValidationErrorDTO

/** One refused field of a failed request, as the service's validation body names it. */
typealias FieldError = ValidationErrorDTO

/** Why the field was refused: the reason the service gives for it. */
val FieldError.code: String get() = reason
