/*
 * Forwards each date helper to AppUtils, so callers use these top-level names for pattern
 * formatting, Paris-zone times from epoch millis or now, and today or yesterday checks.
 */
package dates

import app.util3.AppUtils
import java.time.ZonedDateTime

fun formatWithPattern(pattern: String, date: ZonedDateTime): String = AppUtils.formatWithPattern(pattern, date)

fun fromEpochMillisParis(millis: Long): ZonedDateTime = AppUtils.fromEpochMillisParis(millis)

fun nowInParis(): ZonedDateTime = AppUtils.nowInParis()

fun isToday(date: ZonedDateTime): Boolean = AppUtils.isToday(date)

fun isYesterday(date: ZonedDateTime): Boolean = AppUtils.isYesterday(date)

/** The time of day, e.g. "09:05". */
fun formatClockTime(date: ZonedDateTime): String = AppUtils.formatWithPattern("HH:mm", date)
