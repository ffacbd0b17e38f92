package app.mapfilter

/** What the map legend shows: the legend shortcut setting and the map layers that are on. */
data class FeatureListUpdate(
    val showMapLegendShortcut: Boolean,
    val showChargingLocations: Boolean,
    val showFuelingLocations: Boolean,
    val showParkingZones: Boolean,
    val showCarwashes: Boolean,
    val showPriceLegend: Boolean,
)
