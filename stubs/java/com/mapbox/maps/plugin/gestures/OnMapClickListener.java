// Stand-in for Mapbox Maps' OnMapClickListener (com.mapbox.maps.plugin.gestures), which no registry serves: told of a tap on the map, where it fell; true when handled.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

public interface OnMapClickListener {
    boolean onMapClick(Point point);
}
