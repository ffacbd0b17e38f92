// Stand-in for Mapbox Common's Cancelable (com.mapbox.common), which no registry serves: ends a
// subscription.
package com.mapbox.common;

public interface Cancelable {
    void cancel();
}
