/*
 * Emits a centered ring and an iconRes drawable tinted with iconColor inside one box. visible
 * drives the ring's animated value (1 or 0) and the icon size (16 or 24). Unlike the
 * three-argument variants, it takes the composer first and can skip its whole body.
 */
package app.ui.compose

import X.R2_2
import X.z1_2
import a0.*
import a0.q
import app.ui.m_2
import m0.p_2
import m0.s_2
import r9.C_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import m0.compose
import androidx.compose.runtime.CompositionLocalMap

class AnimatedIconLayout(
    val iconRes: Int,
    val iconColor: Long,
    val visible: Boolean
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as a0.l_2
        // The body is skipped only when the low two bits of the flags equal 2 and B() is true.
        // Flags 6 give 6 and 3 = 2, so they can skip; flags 7 give 3 and always emit. On a skip
        // only R() runs.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as q).B()) {
            (composer as q).R()
        } else {
            val modifier = p_2.a
            val measurePolicy: MeasurePolicy = F.p_2.d(m0.c_2.a, false)
            val composerImpl = composer as q
            val compositeKeyHash = composerImpl.P
            val localMap: CompositionLocalMap = composerImpl.m()
            val materialized: s_2 = m0.a_2.c(composer, modifier)
            val constructor = L0.i_2.b
            composerImpl.b0()
            // Exactly one of l(constructor) and l0() runs after b0(), and O selects which one.
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.l0()
            }
            a0.b_2.x(L0.i_2.f, composer, measurePolicy)
            a0.b_2.x(L0.i_2.e, composer, localMap)
            val setCompositeKeyHash = L0.i_2.g
            // The hash is rewritten only when O is set or L() differs from the hash read before
            // b0().
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                te.b_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            a0.b_2.x(L0.i_2.d, composer, materialized)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val ringColor = Ed.a_2.t
            val ringSize = androidx.compose.foundation.layout.c_2.o(modifier, 36f)
            val center = m0.c_2.e
            val ringModifier = boxScope.a(ringSize, center)
            // The ring fades in while visible; the icon shrinks to make room for it
            R2_2.a(
                m_2.i(
                    ringModifier,
                    (y.h_2.b(if (visible) 1.0f else 0.0f, null, "", null, composer, 3072, 22).value as Number).toFloat()
                ),
                ringColor, 0.0f, 0L, 0, 0.0f, composer, 48
            )
            z1_2.a(
                composer.compose { painterResource(iconRes) },
                null,
                boxScope.a(
                    androidx.compose.foundation.layout.c_2.o(
                        modifier,
                        (y.h_2.a(if (visible) 16f else 24f, null, composer, 384, 10).value as androidx.compose.ui.unit.Dp).value
                    ),
                    center
                ),
                iconColor,
                composer,
                48,
                0
            )
            // Pairs with the b0() above; both sit inside the non-skip branch, so a skipped call
            // opens nothing and closes nothing.
            composerImpl.p(true)
        }
        return C_2.a
    }
}
