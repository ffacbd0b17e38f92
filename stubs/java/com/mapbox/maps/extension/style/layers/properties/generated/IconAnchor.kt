// Stand-in for Mapbox Maps' IconAnchor (com.mapbox.maps.extension.style.layers.properties.generated),
// which no registry serves: the part of a symbol's icon that sits on its point.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor(val value: String) {
    CENTER("center"),
    BOTTOM("bottom"),
}
