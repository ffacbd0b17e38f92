// Stand-in for Mapbox Maps' FillLayer (com.mapbox.maps.extension.style.layers.generated), which no
// registry serves: a style layer of type "fill".
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "fill")
