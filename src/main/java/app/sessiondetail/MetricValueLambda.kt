/*
 * Lays out a column of two metric rows, separated by a divider, that both show the same optional
 * number. Each instance is a composable body taking the composer and a change bitmask, and the
 * index picks the content. Indexes 0 and 1 draw the number, with 1 in the emphasized weight. Any
 * other index emits the column node and nests new instances with index 0 and 1 as the contents of
 * the rows. When the number is null, both row contents fall back to the same icon.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sessiondetail

import app.compose.ComposableLambdas
import app.compose.NodeHelpers
import app.format.NumberFormats
import app.functions.TwoArgFunction
import app.res.PainterResources
import app.support2.Composer
import app.support2.ComposerHelper
import app.support2.ComposerState
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.font.FontWeights
import app.ui.foundation.Arrangements
import app.ui.foundation.ColumnLayout
import app.ui.layout.Alignments
import app.ui.layout.ComposedModifiers
import app.ui.layout.Modifier
import app.ui.node.NodeUpdaters
import app.ui.rows.DetailRows
import app.ui.text.TextStyleSpec
import app.ui3.Dividers
import app.ui3.IconComposables
import app.core2.TextComposables
import app.util2.UnitValue
import com.smartlook.android.core.api.extension.smartlook
import app.support2.skip
import app.support2.end
import app.support2.currentLocalMap

class MetricValueLambda(
    @JvmField val index: Int,
    @JvmField val value: Double?
) : TwoArgFunction {
    override operator fun invoke(p1: Any?, p2: Any?): Any = when (index) {
        0 -> {
            // Only the two low bits of the change mask are kept, and they alone decide whether to
            // skip below.
            val composer = p1 as Composer; val changed = (p2 as Number).toInt() and 3
            val unit = UnitValue.INSTANCE
            // Low bits equal to 2 mean the inputs did not change, so the group may be skipped
            if (changed == 2) {
                val state = composer as ComposerState
                if (state.skipping) {
                    state.skip()
                    return unit
                }
            }
            val state = composer as ComposerState
            // The replace group under this constant key brackets the optional text, so the
            // composer sees the same group whether or not the text is emitted. The group is closed
            // by end(false) before the icon is drawn.
            state.startReplaceGroup(-9106187)
            // shown is Unit when the text was drawn and null only when value is null, which is
            // exactly what the icon check tests.
            val shown = value?.let {
                val text = NumberFormats.formatNumber(it, null, false, 3)
                val style = TextStyleSpec.copyDefault(TextStyles.body, AppColors.text, 0L, null, null, 0L, 0L, null, null, 16777214)
                TextComposables.text(text, Modifier.INSTANCE.smartlook(null, true), 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, style, state, 0, 0, 131068)
                unit
            }
            state.end(false)
            // Without a value an icon is shown instead of the text
            if (shown == null) {
                IconComposables.icon(PainterResources.painter(2131230942, 0, state), null, null, AppColors.text, state, 3120, 4)
            }
            unit
        }
        1 -> {
            val composer = p1 as Composer; val changed = (p2 as Number).toInt() and 3
            val unit = UnitValue.INSTANCE
            if (changed == 2) {
                val state = composer as ComposerState
                if (state.skipping) {
                    state.skip()
                    return unit
                }
            }
            val state = composer as ComposerState
            state.startReplaceGroup(1949027850)
            val shown = value?.let {
                val text = NumberFormats.formatNumber(it, null, false, 3)
                // This matches index 0 except that the style copy adds the emphasized font weight.
                val style = TextStyleSpec.copyDefault(TextStyles.body, AppColors.text, 0L, FontWeights.EMPHASIZED, null, 0L, 0L, null, null, 16777210)
                TextComposables.text(text, Modifier.INSTANCE.smartlook(null, true), 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, style, state, 0, 0, 131068)
                unit
            }
            state.end(false)
            if (shown == null) {
                IconComposables.icon(PainterResources.painter(2131230942, 0, state), null, null, AppColors.text, state, 3120, 4)
            }
            unit
        }
        else -> {
            val composer = p1 as Composer; val changed = p2 as Number
            if ((changed.toInt() and 3) == 2 && (composer as ComposerState).skipping) {
                composer.skip()
            } else {
                val modifier = Modifier.INSTANCE
                val padded = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.e(modifier,
                    1.0f), 24f)
                val measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                // Emit the column node that holds the metric rows
                val state = composer as ComposerState
                val keyHash = state.compoundKeyHash
                val localMap = state.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, padded)
                val constructor = NodeUpdaters.CONSTRUCTOR
                // The node steps run in a fixed order. The reusable node is started, then created
                // on first insertion or reused on recomposition, then given its measure policy,
                // local map, key hash and modifier, and only then are the children composed.
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(constructor)
                } else {
                    state.useNode()
                }
                ComposerHelper.setValue(NodeUpdaters.SET_MEASURE_POLICY, composer, measurePolicy)
                ComposerHelper.setValue(NodeUpdaters.SET_LOCAL_MAP, composer, localMap)
                val setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH
                // The key hash is written only when inserting or when it differs from the
                // remembered value.
                if (state.inserting || state.rememberedValue() != keyHash) {
                    NodeHelpers.applyKeyHash(keyHash, state, keyHash, setKeyHash)
                }
                ComposerHelper.setValue(NodeUpdaters.SET_MODIFIER, composer, materialized)
                // Both rows read the same value, so a single null shows the icon in both rows.
                val metric = value
                // Each row's content goes through ComposableLambdas.remember under its own
                // constant key; index 0 selects the plain number.
                DetailRows.row(2131952331, null, ComposableLambdas.remember(49152479, MetricValueLambda(0, metric), composer), composer, 384, 2)
                val dividerColor = AppColors.divider
                Dividers.divider(androidx.compose.foundation.layout.b_2.l(modifier, 0.0f, 16f, 1), 0.0f, dividerColor, composer, 390, 2)
                // The second row passes the emphasized weight to DetailRows.row and uses index 1,
                // whose number is emphasized too.
                DetailRows.row(2131952333, FontWeights.EMPHASIZED, ComposableLambdas.remember(-646015850, MetricValueLambda(1, metric), composer), composer, 432, 0)
                // end(true) closes the node opened by startReusableNode, so the two calls must
                // stay paired on this path.
                state.end(true)
            }
            UnitValue.INSTANCE
        }
    }
}
