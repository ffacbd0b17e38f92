package app.parking6

import io.ktor.client.call.body
import io.ktor.client.request.get
import parking.dto.ParkingPointOfSaleDTO

internal class PointOfSaleLoader internal constructor(
    private val repository: ParkingRepository,
    private val pointOfSaleId: String,
) {
    /**
     * Fetches a single point of sale by id and decodes the body as ParkingPointOfSaleDTO.
     */
    internal suspend operator fun invoke(): ParkingPointOfSaleDTO {
        val response = repository.httpClient.get(
            "https://gateway.example/parking/points-of-sale/$pointOfSaleId"
        )
        return response.body<ParkingPointOfSaleDTO>()
    }
}
