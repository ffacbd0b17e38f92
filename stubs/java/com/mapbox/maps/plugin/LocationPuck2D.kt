// Stand-in for Mapbox Maps' LocationPuck2D (com.mapbox.maps.plugin), which no registry serves: the
// images that mark the user's location.
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

data class LocationPuck2D(
    val topImage: ImageHolder? = null,
    val bearingImage: ImageHolder? = null,
    val shadowImage: ImageHolder? = null,
)
