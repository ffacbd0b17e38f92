package app.time

import app.util3.AppUtils
import java.time.ZonedDateTime

object DateFormats {
    /** Day, month, year and time of day, as in 05-03-2024 14:30. */
    @JvmStatic
    fun formatDateTime(date: ZonedDateTime): String = AppUtils.formatWithPattern("dd-MM-yyyy HH:mm", date)
}
