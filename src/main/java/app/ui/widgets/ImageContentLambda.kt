/*
 * Provides two composable bodies, chosen by kind. Kind 0 fades and scales content in: alpha starts
 * at 0 and AnimateSuspendLambda drives it to 1.0, while scale starts at 0.8 and ScaleSuspendLambda
 * drives it. Their current values go to androidx.compose.ui.graphics.a_2.b, semantics carrying
 * contentDescription are added, and a layout node hosting the content is emitted. Any other kind
 * shows an AsyncImagePainter through hd.m_2.b. That call gets a modifier held in derivedStateOf,
 * computed from the painter, the scope and the density.
 */
package app.ui.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import coil.compose.AsyncImagePainter
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import a0.*
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class ImageContentLambda(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val contentDescription: String,
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
    /**
     * firstCapture and secondCapture are cast differently per kind. Kind 0 expects an ArrayList
     * and a PopupState; any other kind expects a Density and an AsyncImagePainter. A mismatch
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val content = p1 as (a0.l_2, Int) -> Unit
                val composer = p2 as a0.l_2
                var changed: Int = (p3 as Number).toInt()
                // When both the 2 and 4 bits of changed are clear, c.i(content) decides which of
                // them to set. With changed 16 and c.i false, this gives 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as a0.q).i(content)) 4 else 2)
                }
                val c = composer as a0.q
                // With changed 18 from that example, changed and 0x13 equals 18, so c.O receives
                // false as its second argument.
                if (c.O(changed and 1, (changed and 0x13) != 18)) {
                    // The delay depends on l1.a_2.a of the captured list. A result of size 1
                    // starts both tweens at once; any other size, 0 included, delays them by 75
                    // ms. Each tween lasts 150 ms.
                    val delayMillis = if (l1.a_2.a(firstCapture as ArrayList<*>).size != 1) 75 else 0
                    val fadeEasing: w6.l_2 = y.z_2.c
                    val fadeSpec = TweenSpec(150, delayMillis, fadeEasing)
                    val nullChanged = c.i(null)
                    val popupState = secondCapture as PopupState
                    // Kotlin's Boolean or evaluates both sides. Every check call therefore runs on
                    // each pass whatever the earlier results were, and the longer chains below
                    // behave the same way.
                    val stateChanged = nullChanged or c.i(popupState)
                    var onShown = c.L()
                    val empty = a0.k.a
                    // onShown is rebuilt from B.r0_2(27, popupState) and passed to c.i0 only when
                    // a check reports a change or c.L returned the a0.k.a marker. The same pattern
                    // guards each value below.
                    if (stateChanged || onShown === empty) {
                        onShown = B.r0_2(27, popupState)
                        c.i0(onShown)
                    }
                    val onShownCallback = onShown as () -> Unit
                    // The alpha Animatable is created at 0 only when c.L returns the marker. No
                    // change check guards it, so later passes reuse it regardless of inputs.
                    var alphaHolder = c.L()
                    if (alphaHolder === empty) {
                        alphaHolder = Animatable(0.0f)
                        c.i0(alphaHolder)
                    }
                    val alpha = alphaHolder as Animatable<Float, AnimationVector1D>
                    // A new AnimateSuspendLambda is built when the alpha, true, fadeSpec or
                    // callback check reports a change. It is then handed to a0.b_2.f with true.
                    val alphaChanged = c.i(alpha) or c.h(true) or c.i(fadeSpec) or c.g(onShownCallback)
                    var fadeIn = c.L()
                    if (alphaChanged || fadeIn === empty) {
                        fadeIn = AnimateSuspendLambda(alpha, fadeSpec, onShownCallback)
                        c.i0(fadeIn)
                    }
                    a0.b_2.f(fadeIn as suspend (CoroutineScope) -> Unit, c, true)
                    val alphaAnimation: y.n_2 = alpha.c
                    val scaleEasing: Easing = FastOutSlowInEasing
                    val scaleSpec = TweenSpec(150, delayMillis, scaleEasing)
                    var scaleHolder = c.L()
                    if (scaleHolder === empty) {
                        // Like alpha, scale is created only once, starting at 0.8.
                        // ScaleSuspendLambda receives only the Animatable and scaleSpec, with no
                        // callback.
                        scaleHolder = Animatable(0.8f)
                        c.i0(scaleHolder)
                    }
                    val scale = scaleHolder as Animatable<Float, AnimationVector1D>
                    val scaleChanged = c.i(scale) or c.h(true) or c.i(scaleSpec)
                    var scaleIn = c.L()
                    if (scaleChanged || scaleIn === empty) {
                        scaleIn = ScaleSuspendLambda(scale, scaleSpec)
                        c.i0(scaleIn)
                    }
                    a0.b_2.f(scaleIn as suspend (CoroutineScope) -> Unit, c, true)
                    val scaleAnimation: y.n_2 = scale.c
                    // The value of scaleAnimation.b is passed as both of the first two floats and
                    // the value of alphaAnimation.b as the third. Both are read again on each
                    // pass.
                    val layerModifier: m0.s_2 = androidx.compose.ui.graphics.a_2.b(
                        m0.p_2.a,
                        (scaleAnimation.b.value as Number).toFloat(),
                        (scaleAnimation.b.value as Number).toFloat(),
                        (alphaAnimation.b.value as Number).toFloat(),
                        0.0f,
                        0.0f,
                        null,
                        false,
                        131064,
                    )
                    val trueChanged = c.h(true)
                    val descriptionChanged = trueChanged or c.g(contentDescription)
                    val semanticsChanged = c.i(null) or descriptionChanged
                    var semanticsBlock = c.L()
                    // The block is TextSemanticsLambda kind 0, which passes contentDescription to
                    // T0.s_2.g and registers a Dismiss accessibility action. It is rebuilt when
                    // the description check reports a change.
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = TextSemanticsLambda(contentDescription, 0)
                        c.i0(semanticsBlock)
                    }
                    val semanticsModifier: m0.s_2 = layerModifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    // Emits the layout node that hosts the content.
                    val measurePolicy: MeasurePolicy = F.p_2.d(m0.c_2.a, false)
                    val keyHash: Int = c.P
                    val localMap: CompositionLocalMap = c.m()
                    val materialized: m0.s_2 = m0.a_2.c(c, semanticsModifier)
                    val factory: L0.h_2 = L0.i_2.b
                    // c.b0 opens a sequence that c.p(true) closes after the content runs. c.O
                    // picks c.l(factory) over c.l0, and keyHash goes to te.b_2.t only when c.O
                    // holds or c.L differs from it.
                    c.b0()
                    if (c.O) {
                        c.l(factory)
                    } else {
                        c.l0()
                    }
                    a0.b_2.x(L0.i_2.f, c, measurePolicy)
                    a0.b_2.x(L0.i_2.e, c, localMap)
                    val setKeyHash: L0.g_2 = L0.i_2.g
                    if (c.O || c.L() != keyHash) {
                        te.b_2.t(keyHash, c, keyHash, setKeyHash)
                    }
                    a0.b_2.x(L0.i_2.d, c, materialized)
                    // Only the 2, 4 and 8 bits of changed reach the content.
                    content.invoke(c, changed and 0xe)
                    c.p(true)
                    return
                }
                // Reached when c.O returned false: nothing is animated or emitted on this pass.
                c.R()
                return
            }
            else -> {
                // Here the first argument is an F.v_2 scope. When the 0xe bits of changed are all
                // clear, the 2 or 4 bit is set from c.g(scope).
                val scope = p1 as F.v_2
                val composer = p2 as a0.l_2
                val changed: Int = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as a0.q).g(scope)) 4 else 2) else changed
                // With changed 16 and c.g false, dirty is 18 and 18 and 0x5b is 18, so the body is
                // skipped whenever c.B() also returns true.
                if ((dirty and 0x5b) == 18 && (composer as a0.q).B()) {
                    (composer as a0.q).R()
                    return
                }
                val c = composer as a0.q
                // c.Y with this fixed key and c.p(false) bracket the block that builds the derived
                // state.
                c.Y(511388516)
                val density2 = firstCapture as androidx.compose.ui.unit.Density
                val changedDensity: Boolean = c.g(density2)
                val painter = secondCapture as AsyncImagePainter
                val changedAsyncImagePainter: Boolean = changedDensity or c.g(painter)
                var modifier = c.L()
                // The derivedStateOf holder is recreated when the density or painter check reports
                // a change. Only those two are checked.
                if (changedAsyncImagePainter || modifier === a0.k.a) {
                    modifier = derivedStateOf(B.j(painter, scope, density2, 13))
                    c.i0(modifier)
                }
                c.p(false)
                // The state's value must be an m0.s_2. It becomes the third argument, passed along
                // with ContentScale.FillHeight and the ints 0 and 104.
                val linkColor: m0.s_2 = (modifier as State<Any?>).value as m0.s_2
                hd.m_2.b(painter, contentDescription, linkColor, null, ContentScale.FillHeight, 0.0f, null, c, 0, 104)
                return
            }
        }
    }
}
