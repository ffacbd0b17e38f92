/*
 * Draws a sheet body as a composable lambda that takes a Boolean, the Composer and change flags.
 * When the Boolean is true it shows only a progress indicator. Otherwise it nests a second layout
 * node that is wired to pullState's onPull and onRelease through a nested-scroll connection, and
 * hands uiState's value and four remembered callbacks to the transaction list. A pull indicator is
 * then drawn over the list. The remembered callbacks are rebuilt only when the view models or
 * context they capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.parking2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.ComposeNodes
import app.gesture.DelegatingReference
import app.parking2.ParkingActionFunction
import app.map.MapAnalyticsViewModel
import app.network.PullReference
import app.theme.AppColors
import app.fuel.ui.ComposeScreens
import kotlin.reflect.KFunction
import a0.*

/**
 * Sheet body: a progress indicator while [padding] is true, otherwise the
 * transaction list inside a pull-to-refresh container.
 */
class BottomSheetContent(
    @JvmField val pullState: V.m_2,
    @JvmField val sheetState: s2.c_2,
    @JvmField val actions: MapAnalyticsViewModel,
    @JvmField val viewModel: TransactionViewModel,
    @JvmField val context: Context,
    @JvmField val expanded: Boolean,
    @JvmField val uiState: MutableState<TransactionViewModelState>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val padding = p1 as Boolean
        val composer = p2 as Composer
        // If bits 0x6 are clear, the caller did not say whether the Boolean changed, so the
        // composer is asked and 4 (changed) or 2 (unchanged) is ORed in. For example, flags 0 with
        // an unchanged value become 2.
        var flags = (p3 as Number).toInt()
        if ((flags and 0x6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // Skipping happens only when bits 0x10 and 0x2 are set, bit 0x1 is clear and the composer
        // allows it. For example, flags 18 while skipping go straight to skipToGroupEnd and emit
        // nothing.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val modifier = m0.p_2.a
            val sheetModifier = androidx.compose.foundation.layout.c_2.c
            val alignment = m0.c_2.a
            val columnLayout = F.p_2.d(alignment, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val boxModifier = m0.a_2.c(composer, sheetModifier)
            val nodeFactory = L0.i_2.b
            // Opens the outer node that both branches share. It is closed by the endNode after the
            // if/else, so any new branch must keep that pairing.
            composer.startReusableNode()
            // On first composition a new node is created from nodeFactory; on later passes the
            // existing node is reused and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = L0.i_2.f
            a0.b_2.x(setMeasurePolicy, composer, columnLayout)
            val setLocalMap = L0.i_2.e
            a0.b_2.x(setLocalMap, composer, localMap)
            val setKeyHash = L0.i_2.g
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids redundant updates on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = L0.i_2.d
            a0.b_2.x(setModifier, composer, boxModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // The two branches use different group keys, so switching between loading and list
            // replaces the group's contents instead of mixing the slots of both.
            if (padding) {
                composer.startReplaceableGroup(2117144174)
                X.R2_2.a(boxScope.a(modifier, m0.c_2.e), AppColors.progressColor, 0.0f, 0L, 0, 0.0f, composer, 48)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(2117395522)
                val state = pullState
                // Bound references to pullState's onPull and onRelease are combined into one
                // nested-scroll connection. Scroll deltas that the list does not consume therefore
                // reach the pull-refresh state.
                val onPull = PullReference(
                    1, state, V.m_2::class.java, "onPull", "onPull\$material_release(F)F", 0, 5
                )
                val onRelease = DelegatingReference(
                    2, state, V.m_2::class.java, "onRelease", "onRelease\$material_release(F)F", 4, 1
                )
                val scrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(modifier, V.j(onPull, onRelease), null)
                val innerLayout = F.p_2.d(alignment, false)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerModifier = m0.a_2.c(composer, scrollModifier)
                // Opens the inner node that holds the list and the indicator. It must be closed by
                // its own endNode before the replaceable group ends.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                a0.b_2.x(setMeasurePolicy, composer, innerLayout)
                a0.b_2.x(setLocalMap, composer, innerLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    ComposeNodes.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                a0.b_2.x(setModifier, composer, innerModifier)
                val stateHolder = uiState
                val value = stateHolder.value
                // Each remembered callback sits in its own group and reads its slot by position,
                // so the order of these blocks must not change between recompositions.
                composer.startReplaceableGroup(-1633490746)
                val analytics = actions
                val analyticsChanged = composer.changed(analytics)
                val vm = viewModel
                val invalidate = analyticsChanged or composer.changed(vm)
                var onSelect = composer.rememberedValue()
                val empty = Composer.Empty
                // The callback is rebuilt when analytics or the view model changed, or when the
                // slot is still Composer.Empty on first use.
                if (invalidate || onSelect == empty) {
                    onSelect = ParkingActionFunction(21, analytics, vm)
                    composer.updateRememberedValue(onSelect)
                }
                val onSelectAction = onSelect as (Any?) -> Any?
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1633490746)
                val vmChanged = composer.changed(vm)
                val ctx = context
                val invalidateOpen = vmChanged or composer.changed(ctx)
                var onOpen = composer.rememberedValue()
                if (invalidateOpen || onOpen == empty) {
                    // The open callback captures the view model and the context, so a new context
                    // forces a new instance.
                    onOpen = ParkingActionFunction(22, vm, ctx)
                    composer.updateRememberedValue(onOpen)
                }
                val onOpenAction = onOpen as (Any?) -> Any?
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(5004770)
                val invalidateRefresh = composer.changed(vm)
                var onRefresh = composer.rememberedValue()
                if (invalidateRefresh || onRefresh == empty) {
                    // The refresh callback depends only on the view model.
                    onRefresh = TransactionCallback(vm, 3)
                    composer.updateRememberedValue(onRefresh)
                }
                val onRefreshAction = onRefresh as () -> Any?
                composer.endReplaceableGroup()
                // uiState is read a second time here; the list gets the whole value read earlier,
                // while this flag is passed to it separately.
                val showIndication = stateHolder.value.showEndTimeIndication
                composer.startReplaceableGroup(5004770)
                val invalidateIndication = composer.changed(vm)
                var indicationShown = composer.rememberedValue()
                if (invalidateIndication || indicationShown == empty) {
                    // Kind 0 of DetailsActionReference stores today's date as the indication time
                    // and then clears the indication flag in the view model state.
                    indicationShown = DetailsActionReference(
                        0, vm, TransactionViewModel::class.java, "updateHasShownParkingEndTimeIndication",
                        "updateHasShownParkingEndTimeIndication()V", 0, 0
                    )
                    composer.updateRememberedValue(indicationShown)
                }
                val reference = indicationShown as KFunction<*>
                composer.endReplaceableGroup()
                val onIndicationShown = reference as () -> Any?
                ComposeScreens.transactionList(
                    value,
                    sheetState,
                    onSelectAction,
                    onOpenAction,
                    onRefreshAction,
                    showIndication,
                    onIndicationShown,
                    composer,
                    64
                )
                val indicatorModifier = boxScope.a(modifier, m0.c_2.b)
                // Placed with alignment m0.c_2.b inside the outer box scope after the list, and
                // given expanded and the same pullState that feeds the scroll connection.
                V.h_2.a(expanded, state, indicatorModifier, 0L, 0L, composer, 64)
                composer.endNode()
                composer.endReplaceableGroup()
            }
            // Closes the outer node opened before the branch, in both the progress and the list
            // case.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
