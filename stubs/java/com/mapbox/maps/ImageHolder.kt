// Stand-in for Mapbox Maps' ImageHolder (com.mapbox.maps), which no registry serves: an image
// given by drawable id.
package com.mapbox.maps

class ImageHolder private constructor(val drawableId: Int) {
    companion object {
        @JvmStatic
        fun from(drawableId: Int): ImageHolder = ImageHolder(drawableId)
    }
}
