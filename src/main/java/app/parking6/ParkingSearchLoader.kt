/*
 * Requests the points of sale that match a name and decodes the paginated result. The class is
 * itself a suspending function of a CoroutineScope, so it can be handed straight to a coroutine
 * builder as a block; the extra constructor accepts a Continuation and drops it.
 */
package app.parking6

import app.network.pagination.PaginatedDataResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import parking.dto.ParkingSearchPointOfSaleDTO

/**
 * Searches parking points of sale by name.
 */
internal class ParkingSearchLoader internal constructor(
    private val repository: ParkingRepository,
    private val searchName: String,
) : suspend (CoroutineScope) -> PaginatedDataResponse<List<ParkingSearchPointOfSaleDTO>> {

    /** The form that ParkingZoneRepository runs with withContext. */
    internal constructor(
        repository: ParkingRepository,
        searchName: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    ) : this(repository, searchName)

    /**
     * The scope is ignored, so this form and the no-argument invoke send the same request.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    internal suspend operator fun invoke(): PaginatedDataResponse<List<ParkingSearchPointOfSaleDTO>> {
        val response = repository.httpClient.get("https://gateway.example/parking/search") {
            // Ktor encodes query parameters, so names with spaces or ampersands reach the server
            // intact.
            parameter("name", searchName)
        }
        return response.body<PaginatedDataResponse<List<ParkingSearchPointOfSaleDTO>>>()
    }

}
