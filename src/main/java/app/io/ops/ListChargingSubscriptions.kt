/*
 * Fetches the subscription list over the secondary client with a plain GET, and decodes the body
 * as one page of subscription objects.
 */
package app.io.ops

import chargingsubscription.ZalriVanSubscriptionDTO
import io.ktor.client.call.body
import io.ktor.client.request.get
import pagination.PaginatedDataResponse

class ListChargingSubscriptions(
    private val service: SubscriptionApi
) {

    suspend operator fun invoke(): PaginatedDataResponse<List<ZalriVanSubscriptionDTO>> {
        val client = service.secondaryClient

        return client.get("https://gateway.charging.example/charging/subscriptions").body()
    }

}
