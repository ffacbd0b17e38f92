// Shortened names of androidx.compose.foundation.layout (Arrangement, padding values, Spacer),
// handed on to the real Compose foundation.
package F

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import m0.compose
import m0.dp

/** PaddingValues(start, top, end, bottom), in dp. */
fun n0_2(start: Any, top: Any, end: Any, bottom: Any): PaddingValues = PaddingValues(dp(start), dp(top), dp(end), dp(bottom))

/** Arrangement. */
object k {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    @JvmStatic
    fun g(space: Any): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dp(space))
}


/** Spacer, as lowered code calls it and as Compose source calls it. */
object c_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }

    @Composable
    @JvmStatic
    fun d(modifier: Modifier) = Spacer(modifier)
}
