package H8

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/** Ktor's content negotiation plugin under its shortened holder's name. */
object i_2 {
    val d = ContentNegotiation
}
