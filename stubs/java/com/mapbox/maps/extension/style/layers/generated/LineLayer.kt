// Stand-in for Mapbox Maps' LineLayer (com.mapbox.maps.extension.style.layers.generated), which no
// registry serves: a style layer of type "line".
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "line")
