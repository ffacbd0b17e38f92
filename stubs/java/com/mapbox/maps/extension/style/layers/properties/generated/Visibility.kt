// Stand-in for Mapbox Maps' layer Visibility (com.mapbox.maps.extension.style.layers.properties
// .generated), which no registry serves.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) {
    VISIBLE("visible"),
    NONE("none"),
}
