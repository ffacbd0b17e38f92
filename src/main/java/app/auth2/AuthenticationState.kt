package app.auth2

/** Authentication-Zustand für AuthScreen (mode only). */
data class AuthenticationState constructor(val mode: AuthMode)
