package maplayers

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
