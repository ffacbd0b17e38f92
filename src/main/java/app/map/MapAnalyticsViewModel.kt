/*
 * View model that exposes the analytics manager and logs whether the user granted the map location
 * permission. It sends one custom event with a granted flag through the Notificare events module.
 */
package app.map

import analytics.AnalyticsEevent
import analytics.AnalyticsEventManager
import androidx.lifecycle.ViewModel
import re.notifica.internal.modules.NotificareEventsModuleImpl
import tracking.logCustomEvent
import tracking.paramsOf

class MapAnalyticsViewModel(
	private val analyticsEventManager: AnalyticsEventManager
): ViewModel() {

	/** The analytics manager, as the transactions list's dispatch reads it. */
	val analyticsManager: AnalyticsEventManager get() = analyticsEventManager

	fun logPermissionRequest(value: Boolean) {
		val event = AnalyticsEevent.MAP_USER_LOCATION_REQUEST_PERMISSION
		logCustomEvent(
			event,
			NotificareEventsModuleImpl,
			"map_center_location_request_permission",
			paramsOf("granted", value)
		)
	}

}
