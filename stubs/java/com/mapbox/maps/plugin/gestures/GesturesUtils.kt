// Stand-in for Mapbox Maps' gestures extension (com.mapbox.maps.plugin.gestures), which no registry serves: the map view's gestures plugin.
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView

val MapView.gestures: GesturesPlugin get() = gesturesPlugin
