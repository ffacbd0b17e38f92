package app.config3

import app.api.AuthApi
import app.config2.ServiceConfigDTO
import io.ktor.client.call.body
import io.ktor.client.request.get

class ServiceConfigFetcher(
    private val dependencies: AuthApi
) {
    suspend fun fetch(): List<ServiceConfigDTO> {
        // The response body is deserialized into the list type given by this function's return
        // type.
        return dependencies.httpClient.get("https://gateway.fuelcard.example/app/config").body()
    }
}
