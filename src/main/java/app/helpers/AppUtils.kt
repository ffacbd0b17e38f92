package app.helpers

import android.content.Context

/** The parking screens' name for the time labels of helpers.AppUtils. */
object AppUtils {
    @JvmStatic
    fun formatMinutesLabel(minutes: Int, context: Context, forceNumber: Boolean, short: Boolean): String =
        helpers.AppUtils.formatMinutesLabel(minutes, context, forceNumber, short)

    /** A duration in seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05". */
    @JvmStatic
    fun formatDuration(seconds: Long): String = helpers.AppUtils.formatDurationHms(seconds)
}
