/*
 * Upserts each window of locations it is invoked with through the DAO's charging-location upsert.
 */
package app.charging3

import app.charging.ZalriVanEntity

class ChargingLocationsWriter(private val repository: SubscriptionRepository) :
    suspend (List<ZalriVanEntity>) -> Unit {
    override suspend fun invoke(locations: List<ZalriVanEntity>) {
        repository.subscriptionDao.upsertChargingLocations(locations)
    }
}
