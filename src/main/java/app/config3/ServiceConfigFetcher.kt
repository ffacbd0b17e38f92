package app.config3

import app.api.AuthApi
import app.config2.ServiceConfigDTO
import androidx.datastore.core.DataStore
import app.datastore.model.AppConfigPreferences
import app.datastore.model.LocalServiceConfig
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import maplayers.MapLayerConfig
import maplayers.toMapLayerConfig

class ServiceConfigFetcher(
    private val dependencies: AuthApi,
    private val appConfigStore: DataStore<AppConfigPreferences>,
) {
    /** The map's layers as the kept configuration sets them (the map view model follows them). */
    val mapLayers: Flow<List<MapLayerConfig>> = appConfigStore.data.map { it.serviceConfigs.mapNotNull(LocalServiceConfig::toMapLayerConfig) }

    suspend fun fetch(): List<ServiceConfigDTO> {
        // The response body is deserialized into the list type given by this function's return
        // type.
        return dependencies.httpClient.get("https://gateway.fuelcard.example/app/config").body()
    }

    /** Fetches the map's service configuration and keeps it in the app-config store. */
    suspend fun fetchConfigs() {
        val configs = fetch().map {
            LocalServiceConfig(it.service, it.type, it.mode, it.zoomLevel.toFloat(), it.iconScale.toFloat())
        }
        appConfigStore.updateData { AppConfigPreferences(configs) }
    }
}
