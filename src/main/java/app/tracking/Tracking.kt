/*
 * Thin analytics forwarders: a static logEvent for Java callers, a logger alias, a custom-event
 * call through ViewUtils, and a one-entry data map.
 */
package app.tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import app.ui.common.ViewUtils
import app.ui3.AnalyticsLogger
import re.notifica.internal.modules.NotificareEventsModuleImpl

/**
 * Static analytics helpers for Java callers.
 */
object AnalyticsTracker {
    @JvmStatic
    fun logEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.logEvent(event)
}

typealias EventLogger = AnalyticsLogger

fun logCustomEvent(event: AnalyticsEvent, module: NotificareEventsModuleImpl, name: String, data: Map<String, Any?>?) =
    ViewUtils.logCustomEvent(event, module, name, data)

/**
 * A null value is kept as an entry, not dropped.
 */
fun eventData(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
