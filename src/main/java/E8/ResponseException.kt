package E8

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/** Ktor's failed-response exception (a status the client doesn't accept) under its shortened name. */
typealias g_2 = ResponseException

/** The response that failed. */
val ResponseException.a: HttpResponse
    get() = response

/** The response's status. */
fun HttpResponse.f(): HttpStatusCode = status

/** The status code's number, e.g. 404. */
val HttpStatusCode.a: Int
    get() = value
