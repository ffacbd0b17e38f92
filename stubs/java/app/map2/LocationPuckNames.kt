// The Mapbox stand-in's location puck and its bearing, under the names the tree's copy of the
// location component settings' builder (app/map/location/PuckOptionsBuilder.kt) gives them.
package app.map2

typealias ParcelableBase = com.mapbox.maps.plugin.LocationPuck2D

typealias PuckBearing = com.mapbox.maps.plugin.PuckBearing
