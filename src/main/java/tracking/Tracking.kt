/*
 * Helpers for analytics: logging an event through the manager or through the Notificare events
 * module, and building a one-entry parameter map.
 */
package tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import app.ui.common.ViewUtils
import re.notifica.internal.modules.NotificareEventsModuleImpl

fun logEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.logEvent(event)

fun logCustomEvent(event: AnalyticsEvent, module: NotificareEventsModuleImpl, name: String, data: Map<String, Any?>?) =
    ViewUtils.logCustomEvent(event, module, name, data)

/**
 * A null value is kept as an entry.
 */
fun paramsOf(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
