/*
 * Fetches fueling data over HTTP with the shared client. Location details and the product list are
 * decoded from response bodies, and price data comes back as raw bytes filtered by product and an
 * optional since value. A page of locations is saved to a cache file. The context serves only to
 * resolve that cache file, and the methods keep no state between calls, so they may run in any
 * order.
 */
package fueling

import android.content.Context
import download.saveBodyToFile
import app.fueling2.FuelingLocationDetailsDTO
import app.coroutines4.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import location.LocationProductDTO
import storage.cacheFile
import java.io.File

class FuelingLocationRepository(
    private val context: Context,
    private val client: HttpClient
) {

    internal suspend fun fetchLocationDetails(
        id: String
    ): FuelingLocationDetailsDTO {

        return client.get(
            "https://api.fuelservice.example/fueling/locations/$id"
        ) { }
            .body()
    }

    suspend fun fetchPrices(
        product: String,
        since: String?
    ): ByteArray {

        // Streams the response and releases it once the body has been read
        val statement = client.prepareGet(
            "https://api.fuelservice.example/fueling/locations/prices"
        ) {

            parameter("product", product)

            // When since is null, the request carries only the product parameter.
            since?.let {
                parameter("since", it)
            }
        }

        return statement.body<ByteArray>()
    }

    suspend fun fetchLocationsPage(
        since: String?,
        limit: Int,
        offset: Int
    ): File {

        // The name comes from limit and offset alone, e.g. limit 50 with offset 100 gives
        // fueling_locations_50_100.json whatever since is.
        val file = context.cacheFile(
            "fueling_locations_${limit}_${offset}.json"
        )

        val response = client.get(
            "https://api.fuelservice.example/fueling/locations"
        ) {

            since?.let {
                parameter("last_updated_since", it)
            }

            parameter("country", "NLD")
            parameter("limit", limit)
            parameter("offset", offset)
        }

        return saveBodyToFile(response, file)
    }

    suspend fun fetchProducts(): List<LocationProductDTO> {

        return client.get(
            "https://api.fuelservice.example/fueling/products"
        ) { }
            .body()
    }
}
