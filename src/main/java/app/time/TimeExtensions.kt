/*
 * Extension and top-level forms of AppUtils' date helpers, each forwarding its argument to it
 * unchanged.
 */
package app.time

import app.util3.AppUtils
import java.time.ZonedDateTime

fun ZonedDateTime.isToday(): Boolean = AppUtils.isToday(this)

fun ZonedDateTime.toIsoInstantString(): String = AppUtils.toIsoInstantString(this)

fun String.parseIsoDateTimeToZonedDateTime(): ZonedDateTime = AppUtils.parseIsoInstant(this)

fun parseIsoInstant(text: String): ZonedDateTime = AppUtils.parseIsoInstant(text)
