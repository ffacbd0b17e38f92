/*
 * Draws the header block of a parking session detail. A column holds a row with the area and zone
 * title and, after a spacer, a row with the vehicle badge. Each instance is a composable body
 * taking the composer and a change bitmask, and the index selects the part: 0 is the title text, 1
 * is the badge, and any other index is the column, which nests index 0 and 1 instances over the
 * same session.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sessiondetail

import analytics.AnalyticsEventManager
import app.compose.ComposableLambdas
import app.compose.NodeHelpers
import app.functions.TwoArgFunction
import app.fuel.compose.SharedUtils
import app.parking4.ParkingTransaction
import app.support2.Composer
import app.support2.ComposerHelper
import app.support2.ComposerState
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.composables.FuelingLocationPriceDTOCompanion
import app.ui.foundation.Arrangements
import app.ui.foundation.ColumnLayout
import app.ui.foundation.Spacers
import app.ui.layout.Alignments
import app.ui.layout.ComposedModifiers
import app.ui.layout.Modifier
import app.ui.node.NodeUpdaters
import app.ui.rows.DetailRows
import app.ui.text.TextStyleSpec
import app.core2.TextComposables
import app.util2.UnitValue
import app.util3.AppUtils
import com.smartlook.android.core.api.extension.smartlook
import app.support2.skip
import app.support2.end
import app.support2.currentLocalMap

class SessionHeaderLambda(
    @JvmField val session: ParkingTransaction,
    @JvmField val index: Int
) : TwoArgFunction {
    override operator fun invoke(p1: Any?, p2: Any?): Any = when (index) {
        0 -> {
            val composer = p1 as Composer; val changed = p2 as Number
            // Low bits equal to 2 mean the inputs did not change, so the group may be skipped
            if ((changed.toInt() and 3) == 2 && (composer as ComposerState).skipping) {
                composer.skip()
            } else {
                val tx = session
                // The title is built by AppUtils.concat from the area name, a ", " separator and
                // the zone label. The session field is non-nullable, so unlike the date rows there
                // is no "-" fallback here.
                val title = AppUtils.concat(tx.area.name, ", ", tx.zone.label)
                val style = TextStyleSpec.copyDefault(TextStyles.body, AppColors.text, 0L, null, null, 0L, 0L, null, null, 16777214)
                TextComposables.text(title, Modifier.INSTANCE.smartlook(null, true), 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068)
            }
            UnitValue.INSTANCE
        }
        1 -> {
            val composer = p1 as Composer; val changed = p2 as Number
            if ((changed.toInt() and 3) == 2 && (composer as ComposerState).skipping) {
                composer.skip()
            } else {
                // The badge is drawn for the vehicle id at the LARGE size from
                // FuelingLocationPriceDTOCompanion; the remaining arguments are passed through as
                // given.
                SharedUtils.vehicleBadge(null, session.vehicle.id, FuelingLocationPriceDTOCompanion.LARGE, null, composer, 384, 9)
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
                // Emit the column node that holds the header rows
                val state = composer as ComposerState
                val keyHash = state.compoundKeyHash
                val localMap = state.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, padded)
                val constructor = NodeUpdaters.CONSTRUCTOR
                // The node must be started, then created on insertion or reused otherwise, before
                // any setValue call. end(true) below closes it.
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(constructor)
                } else {
                    state.useNode()
                }
                ComposerHelper.setValue(NodeUpdaters.SET_MEASURE_POLICY, composer, measurePolicy)
                ComposerHelper.setValue(NodeUpdaters.SET_LOCAL_MAP, composer, localMap)
                val setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH
                // The composite key hash is rewritten only when inserting or when it differs from
                // the remembered value.
                if (state.inserting || state.rememberedValue() != keyHash) {
                    NodeHelpers.applyKeyHash(keyHash, state, keyHash, setKeyHash)
                }
                ComposerHelper.setValue(NodeUpdaters.SET_MODIFIER, composer, materialized)
                val tx = session
                // Both child rows capture the same session, and each content instance is
                // remembered under its own constant key.
                DetailRows.row(2131952336, null, ComposableLambdas.remember(-315935709, SessionHeaderLambda(tx, 0), composer), composer, 384, 2)
                // A fixed 16 spacer separates the title row from the vehicle row.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, 16f))
                DetailRows.row(2131952335, null, ComposableLambdas.remember(286645402, SessionHeaderLambda(tx, 1), composer), composer, 384, 2)
                state.end(true)
            }
            UnitValue.INSTANCE
        }
    }
}
