package app.parking6

import android.content.Context
import app.coroutines4.HttpClient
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

}
