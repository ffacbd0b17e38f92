package app.authenticationstart

/** Where the authentication screen was entered from: the home graph, my page or the on-boarding. */
enum class AuthDestination {
    HOME,
    MY_MKB,
    ON_BOARDING,
}
