/*
 * Chooses between two composer call sequences from the Boolean target. When it is true, the code
 * reads titleState as a String, builds or reuses two callbacks tied to key, titleState,
 * contentState and onAction, and passes them with the current text to one call. When it is false,
 * the code emits the fixed title and, if present, the subtitle through D3_2.b calls styled with
 * the app's typography and colors. The composer must be an a0.q, and the result is always Unit.
 */
package app.ui.status

import F.w_2
import F9.c_2
import L0.i_2
import W0.M_2
import X.D3_2
import a0.*
import a0.k
import a0.q
import app.ui.actions.ActionLambda
import app.config.ComposeLambda
import app.map.ParkingLambda
import app.theme.AppColors
import app.ui.theme.AppTypography
import app.util2.updateParcel
import i0.d_2
import m0.p_2
import W0.a
import androidx.compose.runtime.MutableState

/**
 * key and titleState feed the cached ParkingLambda, contentState and onAction feed ActionLambda,
 * and title and subtitle are read only in the false branch.
 */
class AnimatedStatusContent(
    val key: Int?,
    val onAction: c_2,
    val titleState: MutableState<Any?>,
    val contentState: MutableState<Any?>,
    val title: String,
    val subtitle: String?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun i(scope: Any?, target: Any?, composer: Any?, changed: Any?): Any {
        // A null or non-Boolean target makes this cast throw.
        val visible = target as Boolean
        val mod = p_2.a
        if (visible) {
            // Editable text field bound to titleState
            composer as q
            composer.X(1528920571)
            val titleValue = titleState.value as String
            // titleState.value must hold a String or both casts throw; isEmpty is true only for a
            // zero-length string.
            val isEmpty = (titleState.value as String).length == 0
            val fillMod = androidx.compose.foundation.layout.c_2.e(mod, 1f)
            composer.X(-1633490746)
            val keyChanged = composer.g(key)
            var action = composer.L()
            val empty = k.a
            // A new ParkingLambda is built and passed to composer.i0 only when composer.g(key) is
            // true or composer.L() returned the k.a marker; otherwise the stored value is reused.
            if (keyChanged || action == empty) {
                action = ParkingLambda(20, key, titleState)
                composer.i0(action)
            }
            composer.p(false)
            val composable = d_2.e(
                1198805347,
                ComposeLambda(contentState, key, titleState, 5),
                composer
            )
            composer.X(-1746271574)
            val actionChanged = composer.g(onAction)
            var onDone = composer.L()
            // The same reuse rule keys ActionLambda on onAction alone, so a change to key does not
            // rebuild it.
            if (actionChanged || onDone == empty) {
                onDone = ActionLambda(onAction, contentState, titleState, 18)
                composer.i0(onDone)
            }
            composer.p(false)
            com.bumptech.glide.d_2.k(
                fillMod, titleValue, action as c_2, null, null, false, null, composable, isEmpty, null,
                0, 0, false, null, 0L, 0L, 0L, 0L, 0.0f, null, null, onDone as c_2, 0,
                composer, 12582918, 0, 0, 6291064
            )
            composer.p(false)
        } else {
            // Read-only column with the title and an optional subtitle
            composer as q
            composer.X(1530089984)
            val viewModifier = androidx.compose.foundation.layout.c_2.e(mod, 1f)
            val measurePolicy = w_2.a(F.k.c, m0.c_2.u, composer, 0)
            val keyHash = composer.P
            val locals = composer.m()
            val nodeModifier = m0.a_2.c(composer, viewModifier)
            val factory = i_2.b
            composer.b0()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.l0()
            }
            a0.b_2.x(i_2.f, composer, measurePolicy)
            a0.b_2.x(i_2.e, composer, locals)
            val setKeyHash = i_2.g
            // updateParcel runs when composer.O is true or the stored value differs from keyHash,
            // and it receives keyHash as both action and key.
            if (composer.O || composer.L() != keyHash) {
                updateParcel(keyHash, composer, keyHash, setKeyHash)
            }
            a0.b_2.x(i_2.d, composer, nodeModifier)
            val titleStyle = M_2.a(
                AppTypography.title, AppColors.titleText,
                0L,
                null, null, 0L, 0L, null, null, 16777214
            )
            D3_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 24960, 110590)
            composer.X(1368954583)
            val subtitle = this.subtitle
            // Only a non-null subtitle adds the F.c_2.d call and a second D3_2.b call styled from
            // AppTypography.subtitle and AppColors.subtitleText.
            if (subtitle != null) {
                F.c_2.d(composer, androidx.compose.foundation.layout.c_2.f(mod, 2))
                D3_2.b(
                    subtitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    M_2.a(
                        AppTypography.subtitle, AppColors.subtitleText,
                        0L,
                        null, null, 0L, 0L, null, null, 16777214
                    ),
                    composer, 0, 24960, 110590
                )
            }
            // These three calls mirror, in reverse order, the X(1368954583), b0() and
            // X(1530089984) openings, so each opening call must keep its matching closing call.
            composer.p(false)
            composer.p(true)
            composer.p(false)
        }
        return Unit
    }
}
