// Stand-in for Mapbox Maps' StyleLoaded and StyleLoadedCallback (com.mapbox.maps), which no registry serves: the event of a loaded style.
package com.mapbox.maps;

public final class StyleLoaded {
}
