/*
 * Sends analytics events to an AnalyticsEventManager's logEvent, and sends custom events with
 * their data through ViewUtils. Both callback aliases name the same NotificareCallback type.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import analytics.NotificareCallback
import app.ui.common.ViewUtils
import re.notifica.internal.modules.NotificareEventsModuleImpl

typealias AnalyticsEventCallback = NotificareCallback

typealias LogCustomCallback = NotificareCallback

fun logEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.logEvent(event)

/**
 * Does the same as logEvent: both names end in manager.logEvent.
 */
fun logAnalyticsEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.logEvent(event)

/**
 * Custom events with their data, as the map's quick filters log them.
 */
object CustomEvents {
    @JvmStatic
    fun logCustomEvent(event: AnalyticsEvent, module: NotificareEventsModuleImpl, name: String, data: Map<String, Any?>?) =
        ViewUtils.logCustomEvent(event, module, name, data)

    // Builds a one-entry data map for logCustomEvent; a null value is kept as an entry.
    @JvmStatic
    fun paramsOf(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
