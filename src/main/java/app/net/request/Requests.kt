package app.net.request

import io.ktor.client.plugins.DefaultRequest

/** The defaults of every request a client sends. */
typealias HttpRequestBuilder = DefaultRequest.DefaultRequestBuilder

/** The User-Agent plugin's configuration. */
typealias UserAgentConfig = io.ktor.client.plugins.UserAgentConfig
