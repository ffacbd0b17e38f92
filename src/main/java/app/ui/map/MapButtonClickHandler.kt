/*
 * Turns a map button tap into a feature selection plus an analytics event, with kind choosing the
 * input type and the event. Kind 0 takes a MapShortcut, kind 1 the cheapest fueling location, and
 * any other kind the most expensive one.
 */
package app.ui.map

import analytics.AnalyticsEvent
import app.map.MapAnalyticsViewModel
import app.map.ui.MapShortcut
import app.ui3.AnalyticsLogger
import com.mapbox.geojson.Feature

internal class MapButtonClickHandler(
    private val onSelect: (Feature) -> Unit,
    private val analytics: MapAnalyticsViewModel,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val shortcut = p1 as MapShortcut
                // A shortcut without a feature ends the call with nothing selected and nothing
                // logged.
                val feature = shortcut.feature ?: return
                onSelect(feature)
                AnalyticsLogger.logEvent(
                    analytics.analyticsManager,
                    AnalyticsEvent.MAP_SHORTCUT_BUTTON
                )
            }
            1 -> {
                val feature = p1 as Feature
                // The feature is selected before the event is logged, so an exception from
                // onSelect skips the log.
                onSelect(feature)
                AnalyticsLogger.logEvent(
                    analytics.analyticsManager,
                    AnalyticsEvent.MAP_FUELING_SUMMARY_CHEAPEST_LOCATION_BUTTON
                )
            }
            else -> {
                val feature = p1 as Feature
                onSelect(feature)
                AnalyticsLogger.logEvent(
                    analytics.analyticsManager,
                    AnalyticsEvent.MAP_FUELING_SUMMARY_MOST_EXPENSIVE_LOCATION_BUTTON
                )
            }
        }
    }
}
