/*
 * Runs an autocomplete place search against the Mapbox geocoding endpoint through the shared
 * HttpClient, and decodes the response body as GeocodingSearchResponseDTO. The query goes into the
 * URL path, and the filters, the optional proximity and the token go in as query parameters.
 */
package app.coroutine4

import com.mapbox.geojson.Point
import app.coroutines4.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import java.net.URLEncoder

class GeocodingService(
    private val apiClient: HttpClient,
) {
    suspend fun searchAddresses(
        query: String,
        country: String,
        currentPosition: Point?,
        accessToken: String,
    ): GeocodingSearchResponseDTO {
        // Request URL
        val encodedQuery = URLEncoder.encode(query, "UTF-8").replace("+", "%20")
        // URLEncoder encodes spaces as '+', so they are swapped for %20 before the query goes into
        // the path; "Main St 1" becomes Main%20St%201.
        val url = "https://api.mapbox.com/geocoding/v5/mapbox.places/$encodedQuery.json"

        // Get list of addresses
        return apiClient.get {
            url(url)
            parameter("language", "nl")
            parameter("autocomplete", true)
            parameter("limit", 10)
            parameter("types", "country,place,address,poi")
            parameter("country", country)
            // The proximity parameter is written as longitude,latitude, and is left out when no
            // position is known.
            currentPosition?.let {
                parameter(
                    key = "proximity",
                    value = "${it.longitude()},${it.latitude()}",
                )
            }
            parameter("access_token", accessToken)
        }.body()
    }
}
