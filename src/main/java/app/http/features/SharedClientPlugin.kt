package app.http.features

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/** Ktor's content negotiation (JSON bodies) under the name the client set-ups install it by. */
object SharedClientPlugin {
    val key = ContentNegotiation
}
