// Stand-in for Mapbox Maps' GeoJsonSource (com.mapbox.maps.extension.style.sources.generated), which
// no registry serves: a GeoJSON source that a style starts without data.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.bindgen.Value
import com.mapbox.maps.Style

class GeoJsonSource(val sourceId: String) {
    fun addTo(style: Style) {
        style.addStyleSource(sourceId, Value(hashMapOf("type" to Value("geojson"))))
    }
}

fun geoJsonSource(id: String): GeoJsonSource = GeoJsonSource(id)
