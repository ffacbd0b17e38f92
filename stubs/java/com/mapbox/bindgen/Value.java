// Stand-in for Mapbox bindgen's Value (com.mapbox.bindgen), which no registry serves: a holder of
// one style value (a string, number, boolean, list or map of Values, or null).
package com.mapbox.bindgen;

import java.util.Objects;

public final class Value {
    private final Object contents;

    public Value(Object contents) {
        this.contents = contents;
    }

    public Object getContents() {
        return contents;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Value && Objects.equals(((Value) other).contents, contents);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contents);
    }

    @Override
    public String toString() {
        return String.valueOf(contents);
    }
}
