package app.auth3

/** The e-mail address and password match no account. */
object AuthenticationException : Exception("Unknown e-mail address or password")
