/*
 * Forwards an analytics event to the given manager to be logged.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager

fun logEvent(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.logEvent(event)
