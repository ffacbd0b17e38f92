/*
 * Fetches the published app versions with one GET request and decodes the JSON body into
 * VersionsResponse, which holds a list of VersionDTO.
 */
package app.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The app versions that have been published, newest or not; the app compares them with its own. */
class VersionCheckApi(private val client: HttpClient) {
    suspend fun getVersions(): VersionsResponse {
        return client.request {
            method = HttpMethod.Get
            url("https://gateway.fuelcard.example/app/versions")
        }.body<VersionsResponse>()
    }
}

@Serializable
data class VersionsResponse(val result: List<VersionDTO>)

/**
 * Only storeLink is optional: a missing store_link key decodes as null, and every other field must
 * be present.
 */
@Serializable
data class VersionDTO(
    val id: String,
    val version: String,
    val description: String,
    val mandatory: Boolean,
    val published: String,
    @SerialName("store_link") val storeLink: String? = null,
)
