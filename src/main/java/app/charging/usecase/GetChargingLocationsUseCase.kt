package app.charging.usecase

import app.charging3.SubscriptionRepository
import app.filter.ZalriVanFilter
import com.mapbox.maps.CoordinateBounds

/** The charging locations of the local database inside the map's visible bounds that match the filter. */
class GetChargingLocationsUseCase(private val repository: SubscriptionRepository) {
    suspend fun geEvChargingStationsInside(bounds: CoordinateBounds, zoomLevel: Double, filter: ZalriVanFilter) =
        repository.fetchLocationsInBounds(bounds, zoomLevel, filter)
}
