// Stand-in for Mapbox Maps' style Layer and Style.getLayer (com.mapbox.maps.extension.style.layers),
// which no registry serves. A layer keeps its properties until it is added to a style, and a layer
// found in a style writes its properties back into that style.
package com.mapbox.maps.extension.style.layers

import com.mapbox.bindgen.Value
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

open class Layer(val layerId: String, val sourceId: String? = null, val type: String? = null) {
    private var style: Style? = null
    private val properties = LinkedHashMap<String, Value>()

    fun bindTo(style: Style): Layer = apply { this.style = style }

    /** Adds the layer with the properties set so far to [style], below the layer [below] where it has one. */
    fun addTo(style: Style, below: String?) {
        val all = LinkedHashMap(properties)
        all["id"] = Value(layerId)
        type?.let { all["type"] = Value(it) }
        sourceId?.let { all["source"] = Value(it) }
        style.addStyleLayer(Value(all), LayerPosition(null, below, null))
        bindTo(style)
    }

    fun setProperty(property: PropertyValue<*>) {
        val value = property.value.let { if (it is Expression) it.toValue() else if (it is List<*>) Value(it.map(::Value)) else Value(it) }
        style?.setStyleLayerProperty(layerId, property.propertyName, value) ?: properties.put(property.propertyName, value)
    }

    fun visibility(visibility: Visibility): Layer = apply { setProperty(PropertyValue("visibility", visibility.value)) }

    fun minZoom(zoom: Double): Layer = apply { setProperty(PropertyValue("minzoom", zoom)) }

    fun maxZoom(zoom: Double): Layer = apply { setProperty(PropertyValue("maxzoom", zoom)) }
}

/** The style's layer of that id, or null when the style holds none, as the class of its type. */
fun Style.getLayer(layerId: String): Layer? {
    val properties = getStyleLayerProperties(layerId)
    if (!properties.isValue) return null
    val all = properties.value?.contents as? Map<*, *>
    val source = (all?.get("source") as? Value)?.contents as? String
    val layer = when ((all?.get("type") as? Value)?.contents) {
        "circle" -> CircleLayer(layerId, source ?: "")
        "symbol" -> SymbolLayer(layerId, source ?: "")
        "fill" -> FillLayer(layerId, source ?: "")
        "line" -> LineLayer(layerId, source ?: "")
        else -> Layer(layerId, source)
    }
    return layer.bindTo(this)
}
