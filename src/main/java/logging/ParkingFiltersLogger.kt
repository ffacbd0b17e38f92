package logging

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

/** The log uploader's error log: logcat, with a Sentry breadcrumb for each message. */
object ParkingFiltersLogger {
    fun logError(tag: String?, msg: String) = logErrorWithThrowable(tag, msg, null)

    fun logErrorWithThrowable(tag: String?, msg: String, t: Throwable?) {
        Sentry.addBreadcrumb(Breadcrumb().apply {
            category = "Logcat"
            message = msg
            level = SentryLevel.ERROR
            if (tag != null) setData("tag", tag)
            t?.message?.let { setData("throwable", it) }
        })
        Log.e(tag, msg, t)
    }
}
