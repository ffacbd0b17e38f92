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

	/**
	 * Logs the permission event, with the user's answer sent as the "granted" parameter.
	 */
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
