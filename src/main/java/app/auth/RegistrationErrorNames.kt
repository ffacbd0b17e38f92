package app.auth

/** The registration's field errors under the names the sign-up error mapping uses. */
typealias EmailNotEmailError = auth.EmailInvalidException
typealias EmailDuplicateError = auth.EmailDuplicateException
typealias PasswordError = auth.PasswordInvalidException
