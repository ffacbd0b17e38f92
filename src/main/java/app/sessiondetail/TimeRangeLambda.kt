/*
 * Builds the time section of a session detail. A column holds a start row, a spacer, an end row, a
 * divider and an emphasized total-duration row. Each instance is a composable body taking the
 * composer and a change bitmask. Index 0 draws the duration text. Any other index emits the
 * column, passing each timestamp to a DateTimeTextLambda and both timestamps to a nested index 0
 * instance.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sessiondetail

import app.compose.ComposableLambdas
import app.compose.NodeHelpers
import app.functions.TwoArgFunction
import app.helpers.AppUtils
import app.support2.Composer
import app.support2.ComposerHelper
import app.support2.ComposerState
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.font.FontWeights
import app.ui.foundation.Arrangements
import app.ui.foundation.ColumnLayout
import app.ui.foundation.Spacers
import app.ui.layout.Alignments
import app.ui.layout.ComposedModifiers
import app.ui.layout.Modifier
import app.ui.node.NodeUpdaters
import app.ui.rows.DetailRows
import app.ui.text.TextStyleSpec
import app.ui3.Dividers
import app.core2.TextComposables
import app.util2.UnitValue
import com.smartlook.android.core.api.extension.smartlook
import java.time.Duration
import java.time.ZonedDateTime
import app.support2.skip
import app.support2.end
import app.support2.currentLocalMap

class TimeRangeLambda(
    @JvmField val start: ZonedDateTime?,
    @JvmField val end: ZonedDateTime?,
    @JvmField val index: Int
) : TwoArgFunction {
    override operator fun invoke(p1: Any?, p2: Any?): Any = when (index) {
        0 -> {
            val composer = p1 as Composer; val changed = p2 as Number
            // Low bits equal to 2 mean the inputs did not change, so the group may be skipped
            if ((changed.toInt() and 3) == 2 && (composer as ComposerState).skipping) {
                composer.skip()
            } else {
                val startTime = start
                val endTime = end
                // The duration needs both ends, and Duration.between gives end minus start. For
                // example, 10:00 to 11:30 yields 5400 seconds for formatDuration. An end before
                // the start yields a negative count, and a missing timestamp gives "-".
                val text = if (startTime != null && endTime != null) AppUtils.formatDuration(Duration.between(startTime, endTime).seconds) else "-"
                // The total uses the emphasized weight, while the date rows keep the plain body
                // style.
                val style = TextStyleSpec.copyDefault(TextStyles.body, AppColors.text, 0L, FontWeights.EMPHASIZED, null, 0L, 0L, null, null, 16777210)
                TextComposables.text(text, Modifier.INSTANCE.smartlook(null, true), 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068)
            }
            UnitValue.INSTANCE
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
                // Emit the column node that holds the time rows
                val state = composer as ComposerState
                val keyHash = state.compoundKeyHash
                val localMap = state.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, padded)
                val constructor = NodeUpdaters.CONSTRUCTOR
                // Node order matters: start the reusable node, create it on insertion or reuse it,
                // apply measure policy, local map, key hash and modifier, compose the rows, then
                // close with end(true).
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(constructor)
                } else {
                    state.useNode()
                }
                ComposerHelper.setValue(NodeUpdaters.SET_MEASURE_POLICY, composer, measurePolicy)
                ComposerHelper.setValue(NodeUpdaters.SET_LOCAL_MAP, composer, localMap)
                val setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH
                // The key hash is written only on insertion or when the remembered value no longer
                // matches.
                if (state.inserting || state.rememberedValue() != keyHash) {
                    NodeHelpers.applyKeyHash(keyHash, state, keyHash, setKeyHash)
                }
                ComposerHelper.setValue(NodeUpdaters.SET_MODIFIER, composer, materialized)
                val startTime = start
                DetailRows.row(2131952330, null, ComposableLambdas.remember(1307650202, DateTimeTextLambda(startTime, 0), composer), composer, 384, 2)
                // gap feeds both the spacer between the start and end rows and the divider's
                // modifier, so changing it moves both.
                val gap = 16f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap))
                val endTime = end
                DetailRows.row(2131952334, null, ComposableLambdas.remember(567512913, DateTimeTextLambda(endTime, 1), composer), composer, 384, 2)
                val dividerColor = AppColors.divider
                Dividers.divider(androidx.compose.foundation.layout.b_2.l(modifier, 0.0f, gap, 1), 0.0f, dividerColor, composer, 390, 2)
                // The total row reuses this class with index 0 over the same start and end, and
                // passes the emphasized weight to DetailRows.row.
                DetailRows.row(2131952328, FontWeights.EMPHASIZED, ComposableLambdas.remember(-888900142, TimeRangeLambda(startTime, endTime, 0), composer), composer, 432, 0)
                state.end(true)
            }
            UnitValue.INSTANCE
        }
    }
}
