// Stand-in for Mapbox Maps' style extension DSL (com.mapbox.maps.extension.style), which no registry
// serves: the sources and layers that a style is built with, put into the style once it loads.
package com.mapbox.maps.extension.style

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class StyleExtensionImpl(val styleUri: String, private val sources: List<GeoJsonSource>, private val layers: List<LayerAtPosition>) {

    class LayerAtPosition(val layer: Layer, val below: String?)

    class Builder(val styleUri: String) {
        val sources = mutableListOf<GeoJsonSource>()
        val layers = mutableListOf<LayerAtPosition>()

        fun addSource(source: GeoJsonSource) {
            sources.add(source)
        }

        fun addLayer(layer: Layer) {
            layers.add(LayerAtPosition(layer, null))
        }

        fun layerAtPosition(layer: Layer, below: String?) = LayerAtPosition(layer, below)

        fun build() = StyleExtensionImpl(styleUri, sources.toList(), layers.toList())
    }

    /** Puts the sources, then the layers in their order, into the loaded [style]. */
    fun applyTo(style: Style) {
        sources.forEach { it.addTo(style) }
        layers.forEach { it.layer.addTo(style, it.below) }
    }
}

/** The style at [styleUri] with what [block] adds to it. */
fun style(styleUri: String, block: (StyleExtensionImpl.Builder) -> Any?): StyleExtensionImpl =
    StyleExtensionImpl.Builder(styleUri).also { block(it) }.build()
