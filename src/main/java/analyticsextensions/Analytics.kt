/*
 * Forwards an analytics event to the given manager's track method.
 */
package analyticsextensions

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager

fun track(manager: AnalyticsEventManager, event: AnalyticsEvent) = manager.track(event)
