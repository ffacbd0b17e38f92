/*
 * Emits a single fixed drawable at size 24, tinted with iconColor, as AnimatedVisibility content.
 * The scope and the p3 flags are cast but otherwise unused, and there is no node setup or skip
 * check here.
 */
package app.ui.compose

import X.z1_2
import androidx.compose.animation.AnimatedVisibilityScope
import m0.p_2
import r9.C_2
import a0.*
import androidx.compose.ui.res.painterResource
import m0.compose

class AnimatedImageIcon(
    val iconColor: Long
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as AnimatedVisibilityScope
        val composer = p2 as a0.l_2
        (p3 as Number).toInt()
        z1_2.a(
            composer.compose { painterResource(2131230939) },
            null,
            androidx.compose.foundation.layout.c_2.o(p_2.a, 24f),
            iconColor,
            composer,
            432,
            0
        )
        return C_2.a
    }
}
