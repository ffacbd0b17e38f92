// Stand-in for Mapbox Maps' MapController (com.mapbox.maps), which no registry serves: the map's controller, which the map view model keeps a reference to and calls nothing on.
package com.mapbox.maps;

public final class MapController {
}
