package app.parking6

import app.network.pagination.PaginatedDataResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import parking.dto.ParkingSearchPointOfSaleDTO

/**
 * Searches parking points of sale by name.
 */
internal class ParkingSearchLoader internal constructor(
    private val repository: ParkingRepository,
    private val searchName: String,
) {

    internal suspend operator fun invoke(): PaginatedDataResponse<List<ParkingSearchPointOfSaleDTO>> {
        val response = repository.httpClient.get("https://gateway.example/parking/search") {
            // Ktor URL-encodes the parameter, so names with spaces or ampersands reach the server
            // intact.
            parameter("name", searchName)
        }
        return response.body<PaginatedDataResponse<List<ParkingSearchPointOfSaleDTO>>>()
    }

}
