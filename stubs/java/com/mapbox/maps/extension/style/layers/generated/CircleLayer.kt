// Stand-in for Mapbox Maps' CircleLayer (com.mapbox.maps.extension.style.layers.generated), which
// no registry serves: a style layer of type "circle", as Style.getLayer hands it back.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "circle")
