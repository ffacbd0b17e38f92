/*
 * Fetches carwash data from fixed gateway URLs with the shared Ktor client: one location's
 * details, the full location list saved to a cache file, and the product list. Each call builds a
 * GET request and runs it through an HttpStatement. It then either decodes the body or passes the
 * raw response on.
 */
package app.carwash

import android.content.Context
import app.map.MapSourceUtils
import app.coroutines4.HttpClient
import download.saveBodyToFile
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import java.io.File
import nl.qualadex.one.data.network.models.carwashlocation.CarwashLocationDetailsDTO
import nl.qualadex.one.data.network.models.location.LocationProductDTO

class CarwashRepository(
    private val context: Context,
    private val client: HttpClient
) {

    /**
     * The response body is decoded into the details DTO from the return type; a body that does not
     * match that type makes body() throw.
     */
    suspend fun fetchLocationDetails(id: String): CarwashLocationDetailsDTO {
        return HttpStatement(HttpRequestBuilder().apply {
            url("https://gateway.fuelapp.example/carwash/locations/$id")
            method = HttpMethod.Get
        }, client).execute().body()
    }

    /**
     * Fetches the full location list and hands the response, undecoded, to saveBodyToFile to be
     * written into the cache file, which it returns.
     */
    suspend fun cacheLocations(): File {
        val file = MapSourceUtils.cacheFile(context, "carwash_locations.json")
        val response = HttpStatement(HttpRequestBuilder().apply {
            url("https://gateway.fuelapp.example/carwash/locations")
            method = HttpMethod.Get
        }, client).execute()

        return saveBodyToFile(response, file)
    }

    /**
     * The explicit type argument lets body() decode a JSON array into the product list.
     */
    suspend fun fetchProducts(): List<LocationProductDTO> {
        val request = HttpRequestBuilder().apply {
            url("https://gateway.fuelapp.example/carwash/products")
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, client).execute().body<List<LocationProductDTO>>()
        return response
    }
}
