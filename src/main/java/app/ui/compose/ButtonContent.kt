/*
 * Supplies a button's row content in three forms selected by kind. Kinds 0 and 1 pass text, style,
 * color and showIcon to i6.f_2.d. Any other kind builds a centered box holding either a 20-unit
 * R2_2 element in contentColor or a row with the text; the secondary constructor always picks this
 * form with 2. Every form first applies the same skip test and returns C_2.a.
 */
package app.ui.compose

import F.r0_2
import W0.M_2
import X.D3_2
import X.R2_2
import a0.*
import a0.q
import m0.p_2
import m0.s_2
import r9.C_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap

class ButtonContent(
    val text: String,
    val textStyle: M_2,
    val contentColor: Long,
    val showIcon: Boolean,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders the arguments and fixes kind to 2, so instances built this way always take the else
     * branch.
     */
    constructor(showIcon: Boolean, contentColor: Long, text: String, textStyle: M_2) :
        this(text, textStyle, contentColor, showIcon, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as a0.l_2
                val changed = (p3 as Number).toInt()
                // 0x11 is 17, so skipping needs bit 4 set and bit 0 clear. Flags 16 can skip when
                // B() is true, while 17 or 0 always run the body.
                if ((changed and 0x11) == 16 && (composer as q).B()) {
                    (composer as q).R()
                } else {
                    i6.f_2.d(text, textStyle, contentColor, showIcon, composer, 0)
                }
                return C_2.a
            }

            // Same body as kind 0, so kinds 0 and 1 produce identical output.
            1 -> {
                p1 as RowScope
                val composer = p2 as a0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as q).B()) {
                    (composer as q).R()
                } else {
                    i6.f_2.d(text, textStyle, contentColor, showIcon, composer, 0)
                }
                return C_2.a
            }

            else -> {
                p1 as RowScope
                val composer = p2 as a0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as q).B()) {
                    (composer as q).R()
                } else {
                    val center = m0.c_2.e
                    val modifier = p_2.a
                    val boxPolicy: MeasurePolicy = F.p_2.d(center, false)
                    val composerImpl = composer as q
                    val boxKeyHash = composerImpl.P
                    val boxLocals: CompositionLocalMap = composerImpl.m()
                    val boxModifier: s_2 = m0.a_2.c(composer, modifier)
                    val constructor = L0.i_2.b
                    // Opens the outer box node; its matching p(true) is the last call of this
                    // branch.
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy = L0.i_2.f
                    a0.b_2.x(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = L0.i_2.e
                    a0.b_2.x(setLocals, composer, boxLocals)
                    val setCompositeKeyHash = L0.i_2.g
                    // The hash is written on O or when L() no longer matches boxKeyHash, which was
                    // read before b0().
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        te.b_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = L0.i_2.d
                    a0.b_2.x(setModifier, composer, boxModifier)
                    // Each alternative is bracketed by an X call with its own constant and a
                    // closing p(false).
                    if (showIcon) {
                        // Progress ring in place of the label
                        composerImpl.X(580302979)
                        R2_2.a(
                            androidx.compose.foundation.layout.c_2.o(modifier, 20f),
                            contentColor, 0.0f, 0L, 0, 0.0f, composer, 6
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(580486747)
                        val centerVertically = m0.c_2.k
                        // Builds the row policy from F.k.a and vertical centering, then repeats
                        // the box's node steps, reusing its constructor and setters.
                        val rowPolicy: MeasurePolicy = r0_2.a(F.k.a, centerVertically, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocals: CompositionLocalMap = composerImpl.m()
                        val rowModifier: s_2 = m0.a_2.c(composer, modifier)
                        composerImpl.b0()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.l0()
                        }
                        a0.b_2.x(setMeasurePolicy, composer, rowPolicy)
                        a0.b_2.x(setLocals, composer, rowLocals)
                        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                            te.b_2.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                        }
                        a0.b_2.x(setModifier, composer, rowModifier)
                        composerImpl.X(571645645)
                        composerImpl.p(false)
                        // contentColor is passed to the showIcon ring but not to this text call;
                        // here textStyle is the only styling argument supplied.
                        D3_2.b(
                            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            textStyle, composer, 0, 0, 131070
                        )
                        // The closing order must mirror the opening: this p(true) pairs with the
                        // row's b0(), the next p(false) with this branch's X call, and the p(true)
                        // after the if with the box's b0().
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                }
                return C_2.a
            }
        }
    }
}
