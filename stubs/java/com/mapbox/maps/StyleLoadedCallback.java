// Stand-in for Mapbox Maps' StyleLoadedCallback (com.mapbox.maps), which no registry serves: called when a style has loaded.
package com.mapbox.maps;

public interface StyleLoadedCallback {
    void run(StyleLoaded styleLoaded);
}
