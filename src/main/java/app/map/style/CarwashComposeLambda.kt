/*
 * Bundles five composable bodies into one Function2 that takes a Composer and a Number of change
 * flags. The arity field picks the body, and first, second and flag carry its inputs, cast to
 * whatever that body expects. Bodies 0 and 4 hand their inputs straight to SelectableItemList and
 * com.bumptech.glide.d_2.i. Body 1 remembers a callback adapter and shows the text in second, and
 * body 2 chooses one of two fields of first by flag. Body 3 passes each value of a list to g4_2.d
 * and may add an inner circle. The last body emits a layout node holding two blocks, gated by flag
 * and by the handler's warning state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.map.style

import F.w_2
import F.y_2
import W0.M_2
import X.D3_2
import X.D_2
import X.E_2
import X.J_2
import X.K1_2
import X.O1_2
import X.b0_2
import X.g4_2
import X.j4
import X.p0_2
import Z.T_2
import a0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import app.charging.ui.CallbackAdapter
import app.charging.ui.ContentLambda
import app.clock.InnerCircleContent
import app.inbox2.ActionLambda
import app.navigation.Navigator
import app.reminders.ReminderWarningHandler
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.list.SelectableItemList
import W0.a
import t0.g
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Composable content lambdas; [arity] selects which body runs. */
@Suppress("UNCHECKED_CAST")
public class CarwashComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * 0 to 4 pick their own bodies; any other value, negative ones included, runs the last branch.
     */
    public val arity: Int
    public val first: Any?
    public val flag: Boolean
    public val second: Any?

    public constructor(arity: Int, first: Any?, second: Function<*>, flag: Boolean) {
        this.arity = arity
        this.first = first
        this.flag = flag
        this.second = second
    }

    public constructor(first: Any?, second: Any?, flag: Boolean, arity: Int) {
        this.arity = arity
        this.first = first
        this.second = second
        this.flag = flag
    }

    public constructor(flag: Boolean, first: Any?, second: Any?, arity: Int) {
        this.arity = arity
        this.flag = flag
        this.first = first
        this.second = second
    }

    /**
     * Casts throw ClassCastException when composerArg is not a Composer, when changedArg is not a
     * Number, or when first and second are not the types the chosen branch expects.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (arity) {
            0 -> {
                val composer = composerArg as Composer
                // The body is skipped, keeping its last output, only when the low two change bits
                // equal 2 and the composer allows skipping. For example, changed 6 gives 6 and 3 =
                // 2, so it may skip; changed 1 gives 1 and always runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                SelectableItemList(first as List<*>, flag, second as () -> Unit, composer, 0)
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                composer.startReplaceGroup(5004770)
                val callback = first as (Any?) -> Unit
                val changed = composer.changed(callback)
                var remembered = composer.rememberedValue()
                // The CallbackAdapter is rebuilt only when callback differs from the last pass or
                // nothing was stored yet, so later passes hand on the same instance.
                if (changed || remembered === Composer.Empty) {
                    remembered = CallbackAdapter(callback, 11)
                    composer.updateRememberedValue(remembered)
                }
                val onCheckedChange = remembered as (Any?) -> Unit
                composer.endReplaceGroup()
                val colors: D_2 = E_2.a(AppColors.accent, composer)
                J_2.a(flag, onCheckedChange, null, false, colors, composer, 0, 44)
                F.c_2.d(composer, androidx.compose.foundation.layout.c_2.s(Modifier, 16f))
                val style = M_2.a(TextStyles.body, AppColors.textPrimary, 0L, null, null, 0L, 0L, null, null, 16777214)
                D3_2.b(second as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070)
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // shouldExecute gets whether the low two bits differ from 2, plus the lowest bit.
                // When it says no, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.startReplaceGroup(-864292215)
                    composer.endReplaceGroup()
                    val local: ProvidableCompositionLocal<Any?> = b0_2.a
                    val colors = first as O1_2
                    // A true flag takes field a of first; a false flag takes field d.
                    val color = if (flag) colors.a else colors.d
                    a0.b_2.a(
                        local.a(t0.s_2(color)),
                        i0.d_2.e(-893579015, X.B_2(second as i0.c_2, 3), composer),
                        composer,
                        56,
                    )
                    composer.startReplaceGroup(-863072055)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (composer.shouldExecute((3 and changed) != 2, changed and 1)) {
                    composer.startReplaceGroup(1866272143)
                    val values = first as v.k
                    val size = values.b
                    val state = second as X.e_2
                    // Runs once per entry up to values.b. A size of 0 draws no values but still
                    // reaches the inner-circle check below.
                    for (index in 0 until size) {
                        val pickerState: j4 = state.a
                        // Values are shown modulo 12 unless the picker uses 24-hour input.
                        val value = if (pickerState.a && pickerState.c() != 1) values.a(index) % 12 else values.a(index)
                        val indexChanged = composer.changed(index)
                        var remembered = composer.rememberedValue()
                        // Each loop pass has its own remembered p0_2, rebuilt when the index at
                        // that position changes or when none is stored yet.
                        if (indexChanged || remembered === Composer.Empty) {
                            remembered = p0_2(index, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        g4_2.d(Modifier.semantics(false, remembered as SemanticsPropertyReceiver.() -> Unit), state, value, flag, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The extra element appears only when state.a.c() is 0 and state.a.a is true.
                    // The two outcomes use different group keys, so their slots are kept apart.
                    if (state.a.c() == 0 && state.a.a) {
                        composer.startReplaceGroup(2020584910)
                        val modifier = androidx.compose.foundation.layout.c_2.o(
                            androidx.compose.ui.layout.a_2.c(Modifier, K1_2.InnerCircle),
                            T_2.b,
                        )
                        val shape: RoundedCornerShape = N.e_2.a
                        g4_2.a(
                            androidx.compose.foundation.a_2.b(modifier, t0.s_2.g, shape),
                            g4_2.b,
                            i0.d_2.e(-1385767514, InnerCircleContent(1, state, flag), composer),
                            composer,
                            432,
                        )
                        composer.endReplaceGroup()
                        return Unit
                    }
                    composer.startReplaceGroup(2021502665)
                    composer.endReplaceGroup()
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                com.bumptech.glide.d_2.i(first as List<*>, second as List<*>, flag, composer, 0)
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Builds the layout node by hand. It starts a reusable node, creating it on first
                // insertion or reusing the existing one. It then sets the measure policy,
                // composition locals, key hash and modifier before emitting children, and closes
                // with endNode.
                val spacing = 16f
                val arrangement: F.h_2 = F.k.g(spacing)
                val modifier = androidx.compose.foundation.layout.b_2.l(Modifier, 0.0f, spacing, 1)
                val measurePolicy: y_2 = w_2.a(arrangement, m0.c_2.u, composer, 6)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = m0.a_2.c(composer, modifier)
                val factory: L0.h_2 = L0.i_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                a0.b_2.x(L0.i_2.f, composer, measurePolicy)
                a0.b_2.x(L0.i_2.e, composer, localMap)
                val setCompositeKeyHash: L0.g_2 = L0.i_2.g
                // The key hash is written only on insertion or when it differs from the remembered
                // value, so unchanged passes skip the update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, composer, materialized)
                val handler = first as ReminderWarningHandler
                val content = i0.d_2.e(935653301, ActionLambda(26, handler), composer)
                // The first child block follows flag and shows ActionLambda content. The second
                // follows handler.isWarningVisible() and gets the handler and the Navigator from
                // second.
                androidx.compose.animation.b_2.b(flag, null, null, null, null, content, composer, 1572870, 30)
                androidx.compose.animation.b_2.b(
                    handler.isWarningVisible(),
                    null,
                    null,
                    null,
                    null,
                    i0.d_2.e(-930413780, ContentLambda(12, handler, second as Navigator), composer),
                    composer,
                    1572870,
                    30,
                )
                composer.endNode()
                return Unit
            }
        }
    }
}
