package app.util3

import io.ktor.client.request.header
import io.ktor.http.HttpMessageBuilder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The app's date and list helpers. Dates the services send are ISO instants; the app reads and
 * stores them as points in time in the Europe/Paris zone, and "today" follows a date's own zone.
 */
object AppUtils {
    private val PARIS: ZoneId = ZoneId.of("Europe/Paris")

    @JvmStatic
    fun now(): ZonedDateTime = ZonedDateTime.now()

    @JvmStatic
    fun nowInParis(): ZonedDateTime = ZonedDateTime.now(PARIS)

    /** Parses an ISO date-time with offset or zone (e.g. "2025-06-24T12:23:53Z") into Paris time. */
    @JvmStatic
    fun parseIsoInstant(text: String): ZonedDateTime = ZonedDateTime.parse(text).withZoneSameInstant(PARIS)

    @JvmStatic
    fun fromEpochMillisParis(millis: Long): ZonedDateTime = Instant.ofEpochMilli(millis).atZone(PARIS)

    @JvmStatic
    fun toEpochMillisParis(date: ZonedDateTime): Long = date.toInstant().toEpochMilli()

    /** The instant as ISO text in UTC, e.g. "2025-06-24T10:23:53Z". */
    @JvmStatic
    fun toIsoInstantString(date: ZonedDateTime): String = DateTimeFormatter.ISO_INSTANT.format(date)

    /** Formats in the default locale (Dutch once an activity has started). */
    @JvmStatic
    fun formatWithPattern(pattern: String, date: ZonedDateTime): String =
        DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun isToday(date: ZonedDateTime): Boolean = date.toLocalDate() == LocalDate.now(date.zone)

    @JvmStatic
    fun isYesterday(date: ZonedDateTime): Boolean = date.toLocalDate() == LocalDate.now(date.zone).minusDays(1)

    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }

    /** Runs [block] on consecutive windows of at most [size] items, one after the other. */
    @JvmStatic
    suspend fun <T> forEachWindowSuspending(items: List<T>, size: Int, block: suspend (List<T>) -> Unit) {
        for (window in items.chunked(size)) block(window)
    }

    /** Sets the header [name] to [value] on a request's builder. */
    @JvmStatic
    fun header(builder: HttpMessageBuilder, name: String, value: Any?) = builder.header(name, value)
}
