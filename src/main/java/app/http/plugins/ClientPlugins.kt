package app.http.plugins

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent

// Ktor's client plugins under the names the client set-ups install them by.

/** Timeouts per request. */
object SyncFuelingCoroutine {
    val key = HttpTimeout
}

/** The User-Agent header. */
object SecondaryClientPlugin {
    val key = UserAgent
}

/** Defaults of every request (its headers). */
object WrappedConfigPlugin {
    val key = DefaultRequest.Plugin
}
