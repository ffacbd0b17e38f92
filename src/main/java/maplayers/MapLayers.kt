package maplayers

import app.datastore.model.LocalServiceConfig

/** Which locations a map layer shows. */
enum class MapLayerType {
    PARKING,
    FUELING,
    SEARCH
}

/** How much of each location a map layer draws. */
enum class MapLayerDetailLevel {
    MINIMAL,
    DETAILED,
    MAXIMAL
}

/** A map layer of one location type and detail level, drawn from [minZoom] up. */
data class MapLayerConfig(
    val type: MapLayerType,
    val detailLevel: MapLayerDetailLevel,
    val minZoom: Double
)

/**
 * A stored service configuration as a map layer: its service names the layer's type and its mode
 * the detail level, its zoom level where the layer starts; a service or mode without a layer is none.
 */
fun LocalServiceConfig.toMapLayerConfig(): MapLayerConfig? {
    val type = MapLayerType.entries.firstOrNull { it.name.equals(service, ignoreCase = true) } ?: return null
    val detailLevel = MapLayerDetailLevel.entries.firstOrNull { it.name.equals(mode, ignoreCase = true) } ?: return null
    return MapLayerConfig(type, detailLevel, zoomLevel.toDouble())
}
