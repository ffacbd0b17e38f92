// Stand-in for Mapbox Maps' PuckBearing (com.mapbox.maps.plugin), which no registry serves: what the
// location puck's bearing follows.
package com.mapbox.maps.plugin

enum class PuckBearing {
    HEADING,
    COURSE,
}
