package app.logging

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/** How much of each request and response is logged. */
enum class LogLevel { NONE, HEADERS, BODY }

/**
 * Logs the app's HTTP traffic through Timber: the request and status lines, with [LogLevel.HEADERS]
 * the headers, and with [LogLevel.BODY] the bodies too. Redacted headers and JSON fields are
 * logged as "██" instead of their values.
 */
class LoggingInterceptor : Interceptor {
    var level: LogLevel = LogLevel.NONE

    private val redactedHeaders = mutableSetOf<String>()
    private val redactedFields = mutableSetOf<String>()

    fun redactHeader(name: String) {
        redactedHeaders += name.lowercase()
    }

    fun redactField(name: String) {
        redactedFields += name
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == LogLevel.NONE) return chain.proceed(request)

        val lines = mutableListOf("--> ${request.method} ${request.url}")
        request.headers.forEach { (name, value) -> lines += "$name: ${redactHeaderValue(name, value)}" }
        if (level == LogLevel.BODY) {
            request.body?.let { body -> Buffer().also(body::writeTo).readUtf8().let { lines += redactBody(it) } }
        }
        Timber.d(lines.joinToString("\n"))

        val response = chain.proceed(request)
        val answer = mutableListOf("<-- ${response.code} ${request.url}")
        response.headers.forEach { (name, value) -> answer += "$name: ${redactHeaderValue(name, value)}" }
        if (level == LogLevel.BODY) answer += redactBody(response.peekBody(Long.MAX_VALUE).string())
        Timber.d(answer.joinToString("\n"))
        return response
    }

    private fun redactHeaderValue(name: String, value: String) = if (name.lowercase() in redactedHeaders) "██" else value

    private fun redactBody(body: String): String = redactedFields.fold(body) { text, field ->
        text.replace(Regex("(\"${Regex.escape(field)}\"\\s*:\\s*)(\"(?:[^\"\\\\]|\\\\.)*\"|[^,}\\]]+)"), "$1\"██\"")
    }
}
