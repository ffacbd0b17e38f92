package app.network

/** What the client set-ups hand to each engine: an OkHttp interceptor (the logging one). */
typealias HttpEngine = okhttp3.Interceptor
