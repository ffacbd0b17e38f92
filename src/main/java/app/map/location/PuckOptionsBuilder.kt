/*
 * Collects location puck settings in mutable fields with preset defaults, and build passes them
 * together with the puck into a PuckOptions. Only locationPuck has to be supplied. All other
 * settings start as false, null or the preset color, width and bearing mode values.
 */
package app.map.location

import android.graphics.Color
import app.map2.ParcelableBase
import app.map2.PuckBearing

class PuckOptionsBuilder(
    @JvmField var locationPuck: ParcelableBase,
) {
    @JvmField var visible = false
    @JvmField var shadowEnabled = false
    @JvmField var pulseEnabled = false
    @JvmField var topImageName: String? = null
    @JvmField var bearingImageName: String? = null
    @JvmField var bearingEnabled = false
    @JvmField var shadowImageName: String? = null
    /**
     * Colors are parsed when the builder is created, and parseColor throws
     * IllegalArgumentException on a malformed string.
     */
    @JvmField var primaryColor = Color.parseColor("#4A90E2")
    @JvmField var borderWidth = 10f
    @JvmField var accuracyRingColor = Color.parseColor("#4d89cff0")
    @JvmField var accuracyRingBorderColor = Color.parseColor("#4d89cff0")
    @JvmField var bearingMode = PuckBearing.HEADING

    /**
     * Arguments are passed in PuckOptions' positional order, so swapping two same-typed values,
     * such as the two ring colors, would still compile. Reassigning a field after build leaves
     * options already built unchanged.
     */
    fun build(): PuckOptions {
        return PuckOptions(
            visible, shadowEnabled, primaryColor, borderWidth,
            pulseEnabled, accuracyRingColor, accuracyRingBorderColor,
            topImageName, bearingImageName, bearingEnabled,
            bearingMode, shadowImageName,
            locationPuck,
        )
    }
}
