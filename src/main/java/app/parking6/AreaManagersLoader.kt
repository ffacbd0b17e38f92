/*
 * Fetches the area managers whose parking areas fall inside a map bounding box and decodes the
 * paginated response into DTOs. ParkingRepository.downloadAreaManagers builds and invokes it.
 */
package app.parking6

import app.network.pagination.PaginatedDataResponse
import com.mapbox.maps.CoordinateBounds
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import parking.dto.AreaManagerDTO

internal class AreaManagersLoader internal constructor(
    private val repository: ParkingRepository,
    private val bounds: CoordinateBounds,
) {

    internal suspend operator fun invoke(): PaginatedDataResponse<List<AreaManagerDTO>> {
        val response = repository.httpClient.get("https://gateway.example/parking/area-managers") {
            // The box is sent as one comma-separated in_bbox value in west, south, east, north
            // order; west 4.8, south 52.3, east 5.0, north 52.4 gives "4.8,52.3,5.0,52.4".
            parameter(
                "in_bbox",
                "${bounds.west()},${bounds.south()},${bounds.east()},${bounds.north()}"
            )
        }
        return response.body<PaginatedDataResponse<List<AreaManagerDTO>>>()
    }
}
