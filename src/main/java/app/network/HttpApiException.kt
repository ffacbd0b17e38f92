package app.network

/** A request that the server answered with an error status (Ktor throws it when success is expected). */
typealias HttpApiException = io.ktor.client.plugins.ResponseException
