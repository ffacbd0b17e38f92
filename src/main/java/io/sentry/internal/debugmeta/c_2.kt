package io.sentry.internal.debugmeta

import android.content.Context
import app.coroutines4.HttpClient
import app.fueling2.FuelPriceResponseDTO
import app.fueling2.FuelingLocationPriceDTO
import app.fueling2.FuelingLocationPriceReportDTO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * The fueling price client: a price as the service publishes it, read without a token, and a
 * user's report on it (the price is right, or the price the user saw), sent with the user's token.
 */
class c_2(
    val context: Context,
    private val unauthorizedClient: HttpClient,
    private val authorizedClient: HttpClient,
) {
    /** GET /fueling/prices/{id}. */
    suspend fun j(id: String): FuelingLocationPriceDTO =
        unauthorizedClient.get("https://api.fuelservice.example/fueling/prices/$id").body()

    /** POST /fueling/prices/{id}/reports: [valid] tells whether the price was right, [price] the one seen. */
    suspend fun r(id: String, valid: Boolean, price: String): FuelPriceResponseDTO =
        authorizedClient.post("https://api.fuelservice.example/fueling/prices/$id/reports") {
            contentType(ContentType.Application.Json)
            setBody(FuelingLocationPriceReportDTO(priceApproved = valid, suggestedPrice = price))
        }.body()
}
