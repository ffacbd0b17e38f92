/*
 * Fetches a single point of sale by id and decodes it into a ParkingPointOfSaleDTO. Like the
 * search loader, the class is a suspending function of a CoroutineScope, so it can run directly as
 * a coroutine block.
 */
package app.parking6

import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import parking.dto.ParkingPointOfSaleDTO

internal class PointOfSaleLoader internal constructor(
    private val repository: ParkingRepository,
    private val pointOfSaleId: String,
) : suspend (CoroutineScope) -> ParkingPointOfSaleDTO {

    /** The form that ParkingZoneRepository runs with withContext. */
    internal constructor(
        repository: ParkingRepository,
        pointOfSaleId: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    ) : this(repository, pointOfSaleId)

    /**
     * The scope is not used; both entry points send the same request.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    internal suspend operator fun invoke(): ParkingPointOfSaleDTO {
        val response = repository.httpClient.get(
            "https://gateway.example/parking/points-of-sale/$pointOfSaleId"
        )
        // The whole body is decoded into the DTO, and a decoding failure is thrown out of invoke.
        return response.body<ParkingPointOfSaleDTO>()
    }
}
