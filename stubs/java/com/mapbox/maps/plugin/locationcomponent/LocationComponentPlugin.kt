// Stand-in for Mapbox Maps' location component plugin (com.mapbox.maps.plugin.locationcomponent),
// which no registry serves. No puck is drawn: the plugin keeps its settings, and while enabled it
// follows the device's location as Android's location manager reports it (the last known fix at
// once, then each update) and tells its position listeners.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin(private val context: Context) {
    private val listeners = CopyOnWriteArrayList<OnIndicatorPositionChangedListener>()
    private var lastPoint: Point? = null
    private val locationListener = LocationListener { location ->
        val point = Point.fromLngLat(location.longitude, location.latitude)
        lastPoint = point
        listeners.forEach { it.onIndicatorPositionChanged(point) }
    }

    var enabled: Boolean = false
        set(value) {
            if (value == field) return
            field = value
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                if (value) {
                    for (provider in manager.getProviders(true)) {
                        manager.getLastKnownLocation(provider)?.let(locationListener::onLocationChanged)
                        manager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper())
                    }
                } else {
                    manager.removeUpdates(locationListener)
                }
            } catch (e: SecurityException) {
                // Without the location permission there is nothing to follow.
            }
        }
    var locationPuck: LocationPuck2D? = null
    var showAccuracyRing: Boolean = false
    var accuracyRingColor: Int = 0
    var accuracyRingBorderColor: Int = 0
    var pulsingEnabled: Boolean = false
    var puckBearing: PuckBearing = PuckBearing.COURSE

    /** Tells [listener] of each new position, and of the last one known at once. */
    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.add(listener)
        lastPoint?.let(listener::onIndicatorPositionChanged)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.remove(listener)
    }
}

/** The map view's location component. */
val MapView.location: LocationComponentPlugin get() = locationComponentPlugin
