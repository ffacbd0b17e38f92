package app.coroutines4

/** Ktor's HTTP client under the name these callers use. */
typealias HttpClient = io.ktor.client.HttpClient
