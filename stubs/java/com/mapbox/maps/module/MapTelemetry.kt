// Stand-in for Mapbox Maps' telemetry module interface (com.mapbox.maps.module), which no registry
// serves: the member the attribution dialog's telemetry choice calls. Mapbox would hand one in; the
// stand-in map has none.
package com.mapbox.maps.module

interface MapTelemetry {
    fun setUserTelemetryRequestState(enabled: Boolean)
}
