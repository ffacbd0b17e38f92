package app.ui3

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import java.util.Locale

/**
 * Static helpers around AnalyticsEventManager, for Java and Kotlin callers alike.
 */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.logEvent(event)

    @JvmStatic
    fun log(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.log(event)

    @JvmStatic
    fun track(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.track(event)

    @JvmStatic
    fun trackEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.trackEvent(event)

    /** A float with one decimal, as the geometry types print their values. */
    @JvmStatic
    fun formatFloat(value: Float): String = String.format(Locale.ROOT, "%.1f", value)
}

fun logEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.logEvent(event)

fun trackEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.trackEvent(event)
