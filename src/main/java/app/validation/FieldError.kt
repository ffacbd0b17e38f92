package app.validation

/** One refused field of a failed request (app.error.FieldError). */
typealias FieldError = app.network.error.ValidationErrorDTO
