/*
 * Sends one stored subscription request body as a JSON POST over the API's secondary client, and
 * decodes the reply as a subscription object each time the instance is invoked.
 */
package app.io.ops

import chargingsubscription.ZalriVanSubscriptionDTO
import app.serialization.SubscriptionRequestBodyDTO
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class CreateChargingSubscription(
    private val service: SubscriptionApi,
    private val body: SubscriptionRequestBodyDTO
) {
    suspend operator fun invoke(): ZalriVanSubscriptionDTO {
        val client = service.secondaryClient

        return client.request {
            method = HttpMethod.Post
            url("https://gateway.charging.example/charging/subscriptions")

            header(HttpHeaders.ContentType, ContentType.Application.Json)

            // The qualified this selects the class field, because inside the request builder a
            // plain body means the request's own body.
            setBody(this@CreateChargingSubscription.body)
        }.body()
    }
}
