/*
 * Draws one of four small composable pieces of the parking UI, picked by an integer kind fixed at
 * construction. Kind 0 is a colored string resource, and kind 1 is a tinted icon followed by a
 * spacer in a row. Kind 2 is a headline text, and any other kind is an icon, a spacer and a
 * headline text. The companion exposes one shared instance per kind, so callers reuse these
 * objects instead of constructing new ones.
 */
package app.parking5

import W0.M_2
import X.D3_2
import X.z1_2
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.fuel.ui.FuelComposeUtils
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.MapSourceUtils
import W0.a
import t0.h

class ParkingComposables(
    private val kind: Int,
) {
    @Composable
    fun invoke(scope: Any) {
        // Any kind other than 0, 1 or 2 falls to the last branch, so iconButton (kind 3) and any
        // out-of-range value both draw the icon with text.
        if (kind == 0) {
            MapSourceUtils.ColoredText(
                io.sentry.config.a_2.L(2131952349)
            )
        } else if (kind == 1) {
            Row(horizontalArrangement = F.k.a, verticalAlignment = m0.c_2.j) {
                z1_2.a(
                    painter = FuelComposeUtils.loadVectorPainter(2131231022),
                    contentDescription = null,
                    modifier = androidx.compose.foundation.layout.c_2.o(m0.p_2.a, 32f),
                    tint = AppColors.iconTint
                )

                F.c_2.d(modifier = androidx.compose.foundation.layout.c_2.s(m0.p_2.a, 10f))
            }
        } else if (kind == 2) {
            D3_2.b(
                text = io.sentry.config.a_2.L(2131952321),
                style = M_2.a(
                    TextStyles.headlineLarge,
                    color = AppColors.buttonText
                )
            )
        } else {
            val painter = FuelComposeUtils.loadVectorPainter(2131230896)
            z1_2.a(
                painter = painter,
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.c_2.o(m0.p_2.a, 20f),
                tint = t0.s_2.h
            )

            F.c_2.d(modifier = androidx.compose.foundation.layout.c_2.s(m0.p_2.a, 4f))

            // Uses the same headline style and button text color as kind 2 but a different string
            // resource.
            D3_2.b(
                text = io.sentry.config.a_2.L(2131952325),
                style = M_2.a(
                    TextStyles.headlineLarge,
                    color = AppColors.buttonText
                )
            )
        }
    }

    companion object {
        @JvmField
        val animatedText = ParkingComposables(0)

        @JvmField
        val animatedIcon = ParkingComposables(1)

        @JvmField
        val textButton = ParkingComposables(2)

        @JvmField
        val iconButton = ParkingComposables(3)
    }
}
