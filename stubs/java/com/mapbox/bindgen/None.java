// Stand-in for Mapbox bindgen's None (com.mapbox.bindgen), which no registry serves: the value of
// a result that carries nothing.
package com.mapbox.bindgen;

public final class None {
    private static final None INSTANCE = new None();

    private None() {
    }

    public static None getInstance() {
        return INSTANCE;
    }
}
