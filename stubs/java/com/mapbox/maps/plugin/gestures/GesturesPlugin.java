// Stand-in for Mapbox Maps' gestures plugin (com.mapbox.maps.plugin.gestures), which no registry
// serves: the map view hands it each tap as the point it fell on, and it tells the click listeners,
// the last added first, until one handles it.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GesturesPlugin {
    private final List<OnMapClickListener> clickListeners = new CopyOnWriteArrayList<>();

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(0, listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        clickListeners.remove(listener);
    }

    /** A tap at the point; the map view calls this. */
    public void onTap(Point point) {
        for (OnMapClickListener listener : clickListeners) {
            if (listener.onMapClick(point)) return;
        }
    }
}
