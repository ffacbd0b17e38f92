package app.map

import app.fuel.compose.SharedUtils
import com.mapbox.geojson.Feature

// The selected map markers that show one feature through their own source and layer.

class FuelingFeatureItem(val feature: Feature) : SharedUtils()

class ParkingFeatureItem(val feature: Feature) : SharedUtils()

class ChargingFeatureItem(val feature: Feature) : SharedUtils()

/** No marker is selected. */
object NoSelection : SharedUtils()
