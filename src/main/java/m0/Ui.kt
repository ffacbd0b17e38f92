// Shortened names of androidx.compose.ui (Modifier, Alignment, composed modifiers), handed on
// to the real Compose UI classes.
package m0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

typealias s_2 = Modifier
typealias r_2 = Modifier.Node

/** The Modifier companion: `p_2.a` is the empty Modifier, usable where a Modifier is asked. */
object p_2 : Modifier by Modifier {
    @JvmField
    val a: p_2 = this
}

/** Alignment's companion values. */
object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val u: Alignment.Horizontal = Alignment.Start
    @JvmField val v: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val w: Alignment.Horizontal = Alignment.End
}

/** Composed modifiers (`c` materializes one in a composer) and the absolute alignments. */
object a_2 {
    @JvmField val a: Alignment = AbsoluteAlignment.TopLeft
    @JvmField val b: Alignment = AbsoluteAlignment.TopRight

    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** `composed`: the factory is a lowered `@Composable Modifier.() -> Modifier`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun a(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)
}
