/*
 * Fetches connector availability for one batch of location ids from the remote API and decodes it,
 * returning an empty list on any failure except cancellation.
 */
package app.charging3

import app.charging.ConnectorAvailabilityEntity
import app.support2.decodeConnectorAvailabilities
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class ChargingChunkLoader(
    private val chunk: List<String>,
    private val repository: SubscriptionRepository,
) {
    suspend fun load(): List<ConnectorAvailabilityEntity> {
        return try {
            val responseBody = repository.remoteApi.fetchConnectorAvailability(chunk)
            decodeConnectorAvailabilities(responseBody)
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation still propagates instead of being logged.
            if (e is CancellationException) throw e
            Timber.e(e)
            emptyList()
        }
    }
}
