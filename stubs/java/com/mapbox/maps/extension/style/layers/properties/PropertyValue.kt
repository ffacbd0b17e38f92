// Stand-in for Mapbox Maps' PropertyValue (com.mapbox.maps.extension.style.layers.properties),
// which no registry serves: a layer property's name and value.
package com.mapbox.maps.extension.style.layers.properties

class PropertyValue<T>(val propertyName: String, val value: T)
