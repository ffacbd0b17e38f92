package app.util

import app.util3.AppUtils
import java.time.ZonedDateTime

fun formatWithPattern(pattern: String, date: ZonedDateTime): String = AppUtils.formatWithPattern(pattern, date)

fun nowInParis(): ZonedDateTime = AppUtils.nowInParis()

fun ZonedDateTime.toEpochMillisParis(): Long = AppUtils.toEpochMillisParis(this)
