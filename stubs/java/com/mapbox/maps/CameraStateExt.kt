// Stand-in for Mapbox Maps' CameraState.toCameraOptions (com.mapbox.maps), which no registry
// serves.
package com.mapbox.maps

fun CameraState.toCameraOptions(): CameraOptions =
    CameraOptions.Builder().center(center).zoom(zoom).padding(padding).build()
