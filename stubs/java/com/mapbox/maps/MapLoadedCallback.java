// Stand-in for Mapbox Maps' MapLoadedCallback (com.mapbox.maps), which no registry serves: called when the map has loaded.
package com.mapbox.maps;

public interface MapLoadedCallback {
    void run(MapLoaded mapLoaded);
}
