/*
 * Pairs a saveable location with an optional map feature; equality and copying cover both values.
 */
package app.map.ui

import app.location.SaveableLocation
import com.mapbox.geojson.Feature

data class MapShortcut(val saveableLocation: SaveableLocation, val feature: Feature?)
