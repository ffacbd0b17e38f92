package app.auth2

/** Which form the authentication screen shows. */
enum class AuthMode {
    LOGIN,
    REGISTER;
}
