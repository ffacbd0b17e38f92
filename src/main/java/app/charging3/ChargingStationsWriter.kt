/*
 * Suspending writer that upserts each list of locations it receives through the subscription DAO.
 */
package app.charging3

import app.charging.ZalriVanEntity

class ChargingStationsWriter(private val repository: SubscriptionRepository) :
    suspend (List<ZalriVanEntity>) -> Unit {
    override suspend fun invoke(locations: List<ZalriVanEntity>) {
        repository.subscriptionDao.upsertChargingLocations(locations)
    }
}
