/*
 * Fetches one page of charging events for a query, with the given limit and offset.
 */
package app.charging3

import app.events.ChargingEventMessage

class ChargingPageLoader(
    private val repository: SubscriptionRepository, private val query: String, private val limit: Int, private val offset: Int) {
    suspend fun load(): ChargingEventMessage = repository.fetchPage(query, limit, offset)
}
