package app.helpers

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * The parking screens' time labels (moved here from helpers.AppUtils, a lowered multiplexer that
 * stays out, which the first commit also calls by this name).
 */
object AppUtils {
    @JvmStatic
    fun formatMinutesLabel(minutes: Int, context: Context, forceNumber: Boolean, short: Boolean): String {
        // Any multiple of 60 is shown in hours, including 0, which yields "0" plus the hour label.
        // A value of 1 hour shows the label alone unless forceNumber is set.
        return if (minutes % 60 == 0) {
            val hours = minutes/60
            val labelRes = context.getString(2131952613)
            if (hours == 1 && !forceNumber) {
                labelRes
            } else {
                val numberText = hours.toString()
                "$numberText $labelRes"
            }
        } else {
            val labelRes =
                context.getString(
                    if (short)
                        2131952615
                    else {
                        // The long form picks one resource for more than 1 minute and another for
                        // 1 or fewer. The short form uses a single resource for every count.
                        if (minutes > 1) 2131952617
                        else 2131952616
                    }
                )
            if (minutes == 1 && !forceNumber) {
                labelRes
            } else {
                val numberText = minutes.toString()
                "$numberText $labelRes"
            }
        }
    }

    @JvmStatic
    fun formatDurationHms(seconds: Long): String {
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
        val secs = seconds % 60

        // 3725 seconds gives "01:02:05". From 100 hours on, the hour field is printed without
        // padding, e.g. "100:00:00". String.format uses the default locale.
        return if (hours < 100) {
            String.format("%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%d:%02d:%02d", hours, minutes, secs)
        }
    }

    /** A duration in seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05". */
    @JvmStatic
    fun formatDuration(seconds: Long): String = formatDurationHms(seconds)
}
