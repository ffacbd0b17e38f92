package E8

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.plugins.UserAgent
import io.ktor.client.request.HttpRequestData

/** Ktor's User-Agent plugin under its shortened holder's name. */
object n0_2 {
    val b = UserAgent
}

/** Ktor's timeout plugin, and its socket timeout error, under their shortened holder's name. */
object c0_2 {
    val b = HttpTimeout

    /** The socket timeout of [request], caused by [cause]. */
    fun b(request: HttpRequestData, cause: Throwable?) = SocketTimeoutException(request, cause)
}

/** The logger of Ktor's request lifecycle (the same logger by name). */
object S_2 {
    val a: org.slf4j.Logger = io.ktor.util.logging.KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle")
}

/** Logs [message] at trace level. */
fun org.slf4j.Logger.o(message: String) = trace(message)
