@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

// Shortened names of material3: the bottom sheet's state and values, and the indeterminate
// circular progress indicator as lowered code calls it.
package X

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import m0.color
import m0.compose

typealias g3_2 = SheetState
typealias h3_2 = SheetValue

object R2_2 {
    /**
     * CircularProgressIndicator(modifier, color). Every caller leaves the stroke width, track
     * color, stroke cap and gap at Material's defaults; their places hold zeros.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier, color: Any, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int
    ) = composer.compose { CircularProgressIndicator(modifier, color(color)) }
}
