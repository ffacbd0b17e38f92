// Stand-in for Mapbox Maps' StylePropertyValueKind (com.mapbox.maps), which no registry serves: how a style property is given.
package com.mapbox.maps;

public enum StylePropertyValueKind {
    UNDEFINED,
    CONSTANT,
    EXPRESSION,
    TRANSITION
}
