/*
 * Package-level shortcuts that hand each date call on to AppUtils.
 */
package timeutils

import app.util3.AppUtils
import java.time.ZonedDateTime

fun now(): ZonedDateTime = AppUtils.now()

fun isToday(date: ZonedDateTime): Boolean = AppUtils.isToday(date)

fun fromEpochMillis(millis: Long): ZonedDateTime = AppUtils.fromEpochMillisParis(millis)

fun parseDateTime(text: String): ZonedDateTime = AppUtils.parseIsoInstant(text)
