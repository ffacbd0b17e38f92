/*
 * Downloads one area manager's point of sale locations and streams the raw response body into a
 * per-manager JSON file, returning that file without parsing it.
 */
package app.parking6

import app.files.MapSourceUtils
import app.ui.common.openFileWriter
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.copyAndClose
import java.io.File

internal class PointOfSaleLocationsLoader internal constructor(
    private val repository: ParkingRepository,
    private val managerId: String,
) {
    internal suspend operator fun invoke(): File {
        // The manager id in the name gives each manager its own locations file.
        val responseJsonFile = MapSourceUtils.resolveFile(
            repository.context,
            "parking_point_of_sale_locations_by_manager_$managerId.json"
        )
        val response = repository.httpClient.get(
            "https://gateway.example/parking/area-managers/$managerId/points-of-sale"
        )
        val responseChannel = response.bodyAsChannel()
        // The body is written to the file unparsed, and the writer is closed once the copy
        // finishes.
        responseChannel.copyAndClose(responseJsonFile.openFileWriter())
        return responseJsonFile
    }
}
