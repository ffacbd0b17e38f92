/*
 * Sends a DELETE for one subscription id over the API's secondary client and returns the raw
 * response, leaving status checks and body reading to the caller.
 */
package app.io.ops

import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class GetChargingSubscription(
    private val service: SubscriptionApi,
    private val subscriptionId: String
) {

    suspend operator fun invoke(): HttpResponse {

        val build = service.secondaryClient
        // An id of 42 yields the path /charging/subscriptions/42.
        val url =
            "https://gateway.charging.example/charging/subscriptions/${subscriptionId}"

        return build.request {
            method = HttpMethod.Delete
            url(url)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
        }
    }
}
