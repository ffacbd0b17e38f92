// Stand-in for Mapbox Maps' MapInitOptions (com.mapbox.maps), which no registry serves: what a
// MapView starts with.
package com.mapbox.maps

import android.content.Context

class MapInitOptions @JvmOverloads constructor(
    val context: Context,
    val cameraOptions: CameraOptions? = null,
)
