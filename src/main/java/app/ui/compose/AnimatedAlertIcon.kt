/*
 * Emits one box with a 36-unit ring and a fixed drawable tinted with iconColor, both centered, and
 * drives their animated values from visible. The box node is set up by hand on composerImpl: after
 * b0(), it applies the measure policy, locals, key hash and modifier in that order, then emits the
 * two children and closes with p(true).
 */
package app.ui.compose

import X.R2_2
import X.z1_2
import a0.*
import app.ui.m_2
import m0.p_2
import m0.s_2
import r9.C_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import m0.compose
import androidx.compose.runtime.CompositionLocalMap

class AnimatedAlertIcon(
    val iconColor: Long,
    val visible: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * This has no R() skip path, unlike AnimatedIconLayout; p1 must be an AnimatedVisibilityScope and p2 an a0.l_2, or
     * the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as AnimatedVisibilityScope
        val composer = p2 as a0.l_2
        (p3 as Number).toInt()
        val modifier = p_2.a
        val measurePolicy: MeasurePolicy = F.p_2.d(m0.c_2.a, false)
        val composerImpl = composer as a0.q
        val compositeKeyHash = composerImpl.P
        val localMap: CompositionLocalMap = composerImpl.m()
        val materialized: s_2 = m0.a_2.c(composer, modifier)
        val constructor = L0.i_2.b
        composerImpl.b0()
        // Exactly one of l(constructor) and l0() runs between b0() and the setters below, and O
        // selects which one.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.l0()
        }
        a0.b_2.x(L0.i_2.f, composer, measurePolicy)
        a0.b_2.x(L0.i_2.e, composer, localMap)
        val setCompositeKeyHash = L0.i_2.g
        // The key hash is written through te.b_2.t when O is set or when L() differs from the hash
        // captured before b0(). An unchanged hash on a pass without O therefore skips the write.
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
        // The size target is 16 when visible and 24 otherwise, read as Dp. For example,
        // visible=false gives a 24-unit icon centered in the same box as the 36-unit ring.
        z1_2.a(
            composer.compose { painterResource(2131231008) },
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
        // Pairs with the b0() above, so both children must be emitted before this call.
        composerImpl.p(true)
        return C_2.a
    }
}
