// Stand-in for Mapbox Maps' SymbolLayer (com.mapbox.maps.extension.style.layers.generated), which
// no registry serves: a style layer of type "symbol", with the icon properties that the map sets.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "symbol") {
    fun iconSize(size: Expression) = setProperty(PropertyValue("icon-size", size))

    fun iconImage(image: String) = setProperty(PropertyValue("icon-image", image))

    fun iconImageExpression(image: Expression) = setProperty(PropertyValue("icon-image", image))

    fun iconAnchor(anchor: IconAnchor) = setProperty(PropertyValue("icon-anchor", anchor.value))

    fun iconOffset(offset: List<Double>) = setProperty(PropertyValue("icon-offset", offset))

    fun iconAllowOverlap(allow: Boolean) = setProperty(PropertyValue("icon-allow-overlap", allow))

    fun iconIgnorePlacement() = setProperty(PropertyValue("icon-ignore-placement", true))
}
