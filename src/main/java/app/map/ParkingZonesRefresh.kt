// Moved out of MapViewModel.kt: nothing calls it, and the parking zones' nearby download it starts (FetchNearbyParkingJob) stays out.
package app.map

import app.parking7.FetchNearbyParkingJob as ZoneAvailabilityTask
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import maplayers.MapLayerDetailLevel
import maplayers.MapLayerType

suspend fun MapViewModel.refreshParkingZonesIfNeeded() {
    val bounds = visibleBounds ?: return
    val parkingLayer = mapLayerConfigs?.firstOrNull {
        it.type == MapLayerType.PARKING && it.detailLevel == MapLayerDetailLevel.MINIMAL
    }
    // If no minimal-detail parking layer is configured, the minimum zoom defaults to 14.
    val minZoom = parkingLayer?.minZoom ?: 14.0
    val parkingFilter = mapFilterDataStore.getParkingZoneFilters().first()
    val parkingEnabled = parkingFilter != null && parkingFilter.show
    val zoom = zoomLevel
    // Both zooms are rounded before comparing. With the default minimum of 14, a zoom of 13.5
    // rounds to 14 and passes. A missing parking filter counts as disabled.
    if (zoom == 0.0 || zoom.roundToInt() < minZoom.roundToInt() || !parkingEnabled) {
        return
    }
    val zonesChanged = ZoneAvailabilityTask(bounds, parkingRepository).invoke()
    // Zones and points of sale are reloaded only when the availability check reports a change.
    if (zonesChanged) {
        loadParkingZones(null)
        loadParkingPointsOfSale(null)
    }
}
