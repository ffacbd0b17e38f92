package datetime

import app.util3.AppUtils
import java.time.ZonedDateTime

/** The date helpers of the inbox: times in the app's zone, handed on to [AppUtils]. */
object DateUtils {
    fun toZonedDateTime(millis: Long): ZonedDateTime? = AppUtils.fromEpochMillisParis(millis)

    fun now(): ZonedDateTime = AppUtils.nowInParis()

    fun isToday(date: ZonedDateTime): Boolean = AppUtils.isToday(date)

    fun isYesterday(date: ZonedDateTime): Boolean = AppUtils.isYesterday(date)

    /** The time of day, e.g. "09:05". */
    fun formatTime(date: ZonedDateTime): String = AppUtils.formatWithPattern("HH:mm", date)

    fun format(pattern: String, date: ZonedDateTime): String = AppUtils.formatWithPattern(pattern, date)
}
