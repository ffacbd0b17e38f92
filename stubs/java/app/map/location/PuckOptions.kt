// Stand-in for Mapbox Maps' location component settings (LocationComponentSettings), which no
// registry serves, under the name the tree's copy of its builder (PuckOptionsBuilder) gives it.
package app.map.location

import app.map2.ParcelableBase
import app.map2.PuckBearing

data class PuckOptions(
    val visible: Boolean,
    val shadowEnabled: Boolean,
    val primaryColor: Int,
    val borderWidth: Float,
    val pulseEnabled: Boolean,
    val accuracyRingColor: Int,
    val accuracyRingBorderColor: Int,
    val topImageName: String?,
    val bearingImageName: String?,
    val bearingEnabled: Boolean,
    val bearingMode: PuckBearing,
    val shadowImageName: String?,
    val locationPuck: ParcelableBase,
)
