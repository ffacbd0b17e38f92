package app.parking6

import android.content.Context
import app.coroutines4.HttpClient
import com.mapbox.maps.CoordinateBounds
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import parking.dto.ParkingZonePricingRegulationDTO

/**
 * The loaders use this class's httpClient for requests and its context to resolve output files.
 */
class ParkingRepository constructor(
    // Used to resolve the files that downloaded data is written to.
    val context: Context,
    val httpClient: HttpClient
) {

    suspend fun fetchPricingRegulations(areaId: String, date: String): List<ParkingZonePricingRegulationDTO> {
        val response = httpClient.get("https://gateway.example/parking/areas/$areaId/pricing") {
            // date is passed through as given; nothing here checks its format.
            parameter("date", date)
        }
        return response.body<List<ParkingZonePricingRegulationDTO>>()
    }

    /** The area managers with parking areas in [bounds]. */
    suspend fun downloadAreaManagers(bounds: CoordinateBounds) = AreaManagersLoader(this, bounds)()

    /** The area manager's zones, as a file. */
    suspend fun downloadParkingZones(managerId: String) = ParkingZonesLoader(this, managerId)()

    /** The area manager's cost indications, as a file. */
    suspend fun downloadCostIndications(managerId: String) = CostIndicationsLoader(this, managerId)()

    /** The area manager's points of sale, as a file. */
    suspend fun downloadPointOfSaleLocations(managerId: String) = PointOfSaleLocationsLoader(this, managerId)()

}
