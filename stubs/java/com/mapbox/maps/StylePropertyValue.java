// Stand-in for Mapbox Maps' StylePropertyValue (com.mapbox.maps), which no registry serves: a style property's value and kind.
package com.mapbox.maps;

import com.mapbox.bindgen.Value;

public final class StylePropertyValue {
    private final Value value;
    private final StylePropertyValueKind kind;

    public StylePropertyValue(Value value, StylePropertyValueKind kind) {
        this.value = value;
        this.kind = kind;
    }

    public Value getValue() {
        return value;
    }

    public StylePropertyValueKind getKind() {
        return kind;
    }
}
