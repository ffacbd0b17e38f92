// Stand-in for Mapbox Maps' MapLoaded (com.mapbox.maps), which no registry serves: the event of a loaded map.
package com.mapbox.maps;

public final class MapLoaded {
}
