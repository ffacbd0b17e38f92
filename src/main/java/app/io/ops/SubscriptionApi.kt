/*
 * Wraps the charging gateway's location, tariff and subscription endpoints around two clients.
 * Location and tariff reads go through primaryClient, while the subscription calls delegate to the
 * op classes, which use secondaryClient. Most reads decode the JSON body directly. Connector
 * availability comes back as raw bytes, and each location page is handed to saveBodyToFile
 * together with its own file. Here the context serves to resolve that file.
 */
package app.io.ops

import android.content.Context
import zalrivan.ZalriVanDetailsDTO
import zalrivan.ZalriVanTariffDTO
import zalrivan.TariffDTO
import fileutil.MapSourceUtils
import download.saveBodyToFile
import app.coroutines4.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet

class SubscriptionApi(
    val context: Context,
    val primaryClient: HttpClient,
    val secondaryClient: HttpClient
) {

    suspend fun fetchLocationTariffs(id: String): List<ZalriVanTariffDTO> {
        val url =
            "https://gateway.charging.example/charging/locations/${id}/tariffs"

        return primaryClient.get(url) {
            // default_product is always sent as true here, unlike fetchTariffs, where the caller
            // chooses it.
            parameter("default_product", true)
        }.body()
    }

    suspend fun fetchConnectorAvailability(ids: List<Any?>): ByteArray {
        // The raw body is read while the streaming response is open
        return primaryClient.prepareGet("https://gateway.charging.example/charging/locations/connector-availability") {
            // Ids go out as one comma-joined value, so ["a", "b"] becomes id=a,b, and a null entry
            // becomes the text null.
            parameter(
                "id",
                ids.joinToString(",")
            )
        }.body()
    }

    suspend fun fetchZalriVan(id: String): ZalriVanDetailsDTO {

        val url =
            "https://gateway.charging.example/charging/locations/${id}"

        return primaryClient.get(url).body()
    }

    suspend fun fetchLocationsPage(
        lastUpdatedSince: String?,
        limit: Int,
        offset: Int
    ): Any? {

        // The name depends only on limit and offset, so limit 50 with offset 100 maps to
        // charging_locations_50_100.json whatever lastUpdatedSince is.
        val responseFile = MapSourceUtils.resolveFile(
            context,
            "charging_locations_${limit}_${offset}.json",
        )

        val response = primaryClient.get("https://gateway.charging.example/charging/locations") {
            // With a null lastUpdatedSince the filter is left off rather than sent empty.
            lastUpdatedSince?.let {
                parameter("last_updated_since", it)
            }

            parameter("country", "NLD")
            parameter("limit", limit)
            parameter("offset", offset)
        }

        // The page body is written to a file per limit/offset pair
        return saveBodyToFile(
            response,
            responseFile,
        )
    }

    suspend fun fetchTariffs(
        current: Boolean,
        defaultProduct: Boolean
    ): List<TariffDTO> {
        return primaryClient.get("https://gateway.charging.example/charging/tariffs") {
            parameter("current", current)
            parameter("default_product", defaultProduct)
        }.body()
    }

    /** POST /charging/subscriptions: the subscription that the service made. */
    suspend fun subscribe(body: app.serialization.SubscriptionRequestBodyDTO) =
        CreateChargingSubscription(this, body)()

    /** DELETE /charging/subscriptions/{id}; the client refuses a failed answer. */
    suspend fun unsubscribe(id: String) {
        // The returned response is discarded, so this finishes without looking at the status.
        GetChargingSubscription(this, id)()
    }

    /** GET /charging/subscriptions: the subscriptions of the signed-in user. */
    suspend fun fetchSubscriptions() = ListChargingSubscriptions(this)()
}
