/*
 * Supplies several login-screen composable pieces through one Function2 and picks the piece from
 * kind. Kinds 0 and 4 draw an icon, and kind 2 shows text. Kind 3 builds a box node around
 * content. Kind 1 and every kind outside 0 to 4 draw a T2_2.d button whose content is a
 * LoginContentLambda of kind 0 or 4. Every piece reads the same MutableState, and the buttons also
 * pass it into a LoginActionLambda (argument 0 or 15) that is stored through i0 and reused from
 * L(). The composer argument must be an l_2 and the changed argument a Number.
 */
package app.login

import T2.F_2
import U2.u_2
import X.D3_2
import X.T2_2
import X.z1_2
import a0.*
import a0.k
import a0.l_2
import a0.q
import m0.p_2
import m0.s_2
import r9.C_2
import app.theme.AppColors
import app.ui.SemanticsLambda
import app.util.OutlinedCalls
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Composable parts of the login screen; [kind] selects the part, [state] holds the value it reads.
 */
internal class LoginContentLambda(val state: MutableState<Any?>, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch first tests the changed flags and then either calls R() on the composer or emits
     * its piece. All branches fall through to one shared return.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?
    ) : Any {
        when (kind) {
            0, 4 -> {
                // Visibility icon chosen by the boolean state
                val `$composer` = composerArg as l_2
                // Worked example: changed 6 gives 6 and 3 = 2, so R() runs if B() is true. Changed
                // 4 gives 0, so the icon is drawn. The icon uses F_2.C() when the state holds true
                // and u_2.y() when it holds false; a non-Boolean value fails the cast.
                if (((changedArg as Number).toInt() and 0x3) == 0x2 && (`$composer` as q).B())
                    (`$composer` as q).R()
                else
                    z1_2.b(
                        if (state.value as Boolean) F_2.C() else u_2.y(),
                        null,
                        null,
                        AppColors.iconTint,
                        `$composer`,
                        3120,
                        4
                    )
            }
            1 -> {
                val `$composer` = composerArg as l_2
                // This is the same flag test as the icon branch: only low bits equal to 2 together
                // with B() returning true lead to R().
                if (((changedArg as Number).toInt() and 0x3) == 0x2 && (`$composer` as q).B()) {
                    (`$composer` as q).R()
                } else {
                    val composer = `$composer` as q
                    // X(5004770) is paired with the p(false) after the lookup. Each X call in this
                    // method is matched by a p(false) before its branch ends.
                    composer.X(5004770)
                    var remembered = composer.L()
                    val empty: Any = k.a
                    val currentState = state
                    // The check compares by identity against the k.a object. On a match, a
                    // LoginActionLambda over this state with argument 0 is built and stored with
                    // i0. Otherwise the object from L() is reused and must be an F9.a_2.
                    if (remembered === empty) {
                        remembered = LoginActionLambda(currentState, 0)
                        composer.i0(remembered)
                    }
                    val onClick = remembered as F9.a_2
                    composer.p(false)
                    // The button's content is a LoginContentLambda of kind 0 over the same state,
                    // so the click handler and the icon inside read one shared state.
                    T2_2.d(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        i0.d_2.e(-1332493504, LoginContentLambda(currentState, 0), composer),
                        composer,
                        1572870,
                        62
                    )
                }
            }
            2 -> {
                // Shows the state's text unless it is blank
                val changed = (changedArg as Number).toInt()
                // shouldCompose is false only when the low two bits equal 2, and forceBit keeps
                // bit 0. Example: changed 3 gives shouldCompose true and forceBit 1, while changed
                // 2 gives false and 0. O(forceBit, shouldCompose) then decides between drawing and
                // R().
                val shouldCompose = (changed and 0x3) != 0x2
                val forceBit = changed and 0x1
                val composer = composerArg as l_2 as q
                if (composer.O(forceBit, shouldCompose)) {
                    val text: State<Any?> = state
                    // isBlank treats empty and whitespace-only text alike, so "" and "   " draw
                    // nothing. The value must be a String, because it is cast to one for D3_2.b.
                    if (!(text.value as CharSequence).isBlank()) {
                        composer.X(-327061465)
                        D3_2.b(
                            text.value as String,
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        // The blank branch still calls X, with its own key, so the p(false) after
                        // the if/else has a matching call in both cases.
                        composer.X(-1548950640)
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
            }
            3 -> {
                // Box around the composable content held in the state
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 0x3) != 0x2
                val forceBit = changed and 0x1
                val composer = composerArg as l_2 as q
                // This uses the same O(forceBit, shouldCompose) decision as kind 2, built from the
                // same bit tests.
                if (composer.O(forceBit, shouldCompose)) {
                    val modifier = p_2.a
                    var properties = composer.L()
                    // SemanticsLambda(26) is built only when L() returns k.a and is then stored
                    // with i0; later calls reuse the stored block.
                    if (properties === k.a) {
                        properties = SemanticsLambda(26)
                        composer.i0(properties)
                    }
                    // semantics with mergeDescendants false attaches the stored property block to
                    // p_2.a without merging the children's semantics into this node.
                    val semanticsModifier: s_2 = modifier.semantics(false, properties as SemanticsPropertyReceiver.() -> Unit)
                    val measurePolicy: MeasurePolicy = F.p_2.d(m0.c_2.a, false)
                    // The key hash and local map are read before b0, and the hash is later
                    // compared with L() to decide whether setCompositeKeyHash runs.
                    val compositeKeyHash = composer.P
                    val localMap: CompositionLocalMap = composer.m()
                    val materializedModifier: s_2 = m0.a_2.c(composer, semanticsModifier)
                    val nodeFactory: L0.h_2 = L0.i_2.b
                    composer.b0()
                    // composer.O chooses between l(nodeFactory) and l0(). This choice is made
                    // before the x calls set the measure policy, local map, key hash and modifier.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    a0.b_2.x(L0.i_2.f, composer, measurePolicy)
                    a0.b_2.x(L0.i_2.e, composer, localMap)
                    val setKeyHash: L0.g_2 = L0.i_2.g
                    // The hash is written when O is true or when L() differs from the hash read
                    // earlier; if neither holds, the call is skipped.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        OutlinedCalls.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    // After the modifier, the state's value is invoked as a Function2 with the
                    // composer and 0 to emit the box's content, so the state must hold such a
                    // function. p(true) then closes what b0 opened.
                    a0.b_2.x(L0.i_2.d, composer, materializedModifier)
                    (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            else -> {
                // Any kind outside 0 to 4 lands here. It builds the same button as kind 1, but
                // with LoginActionLambda argument 15 and a kind 4 icon as content.
                val `$composer` = composerArg as l_2
                if (((changedArg as Number).toInt() and 0x3) == 0x2 && (`$composer` as q).B()) {
                    (`$composer` as q).R()
                } else {
                    val composer = `$composer` as q
                    composer.X(5004770)
                    var remembered = composer.L()
                    val empty: Any = k.a
                    val currentState = state
                    if (remembered === empty) {
                        remembered = LoginActionLambda(currentState, 15)
                        composer.i0(remembered)
                    }
                    val onClick = remembered as F9.a_2
                    composer.p(false)
                    T2_2.d(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        i0.d_2.e(-510394123, LoginContentLambda(currentState, 4), composer),
                        composer,
                        1572870,
                        62
                    )
                }
            }
        }
        // Every kind returns the same C_2.a object.
        return C_2.a
    }
}
