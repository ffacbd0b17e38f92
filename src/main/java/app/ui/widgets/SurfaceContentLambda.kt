/*
 * Forwards its captured slots, elevation, provider, variant and sheet state, with the composer it
 * receives, to androidx.compose.material.a_2.c.
 */
package app.ui.widgets

import kotlin.jvm.internal.Lambda
import a0.*

class SurfaceContentLambda(
    val content: i0.c_2,
    val background: i0.c_2,
    val border: i0.c_2,
    val elevation: Float,
    val contentProvider: () -> Any?,
    val variant: Int,
    val state: SheetState,
    val flags: Int,
) : Lambda<Unit>(2), (a0.l_2, Int) -> Unit {
    override fun invoke(composer: a0.l_2, changed: Int) {
        val c: a0.l_2 = composer
        // flags or 1 sets the lowest bit before a0.b_2.A runs, so flags 24 becomes 25. The
        // incoming changed value is not used.
        val updatedFlags = a0.b_2.A(flags or 1)
        androidx.compose.material.a_2.c(content, background, border, elevation, contentProvider, variant, state, c, updatedFlags)
    }
}
