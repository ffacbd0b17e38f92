package app.authenticationstart

/** Which form the authentication screen shows, under the name its lowered screen knows it by. */
typealias AuthenticationMode = app.auth2.AuthMode
