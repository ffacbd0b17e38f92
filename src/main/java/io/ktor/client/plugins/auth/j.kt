package io.ktor.client.plugins.auth

/** Ktor's Auth plugin under its shortened holder's name. */
object j {
    val c = Auth
}
