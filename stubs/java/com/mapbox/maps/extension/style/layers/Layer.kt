// Stand-in for Mapbox Maps' style Layer and Style.getLayer (com.mapbox.maps.extension.style.layers),
// which no registry serves. A layer found in a style writes its properties back into that style.
package com.mapbox.maps.extension.style.layers

import com.mapbox.bindgen.Value
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

open class Layer(val layerId: String) {
    private var style: Style? = null

    fun bindTo(style: Style): Layer = apply { this.style = style }

    fun visibility(visibility: Visibility): Layer = apply {
        style?.setStyleLayerProperty(layerId, "visibility", Value(visibility.value))
    }
}

/** The style's layer of that id, or null when the style holds none; a "circle" layer is a CircleLayer. */
fun Style.getLayer(layerId: String): Layer? {
    val properties = getStyleLayerProperties(layerId)
    if (!properties.isValue) return null
    val type = (properties.value?.contents as? Map<*, *>)?.get("type") as? Value
    val layer = if (type?.contents == "circle") CircleLayer(layerId) else Layer(layerId)
    return layer.bindTo(this)
}
