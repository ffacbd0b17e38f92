/*
 * Bundles five lazy-list item bodies into one Function4 that takes the item scope, an index into
 * items, a Composer and change flags. The arity field picks the body, and first and second carry
 * its context. Every body builds a dirty mask from scope and index and skips when allowed.
 * Otherwise it reads items[index], remembers a click handler keyed on its inputs and draws a row.
 * Bodies 0 and 1 show CarwashLocationFilter entries for multi-choice and single-choice view
 * models, and body 2 shows Notificare inbox items. Body 3 and the last show integer values for
 * ActiveParkingViewModel and TimeInAdvanceViewModel.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.map.style

import android.content.Context
import androidx.compose.runtime.Composer
import parking.action.ActiveParkingViewModel
import app.activeparking.ValueSelectLambda
import app.filter.CarwashLocationFilter
import app.inbox.click.InboxItemClick
import app.inbox.ui.InboxItemRow
import app.map.filters.FilterOptionClick
import app.map.source.SourceFiltersViewModel
import app.navigation.Navigator
import parking.TimeInAdvanceViewModel
import app.ui.components.FilterOptionRow
import app.util.formatLabel
import kotlinx.coroutines.CoroutineScope
import re.notifica.inbox.models.NotificareInboxItem

/** Lazy list item content lambdas; [arity] selects which body runs. */
@Suppress("UNCHECKED_CAST")
public class CarwashLazyItemLambda(
    public val items: List<*>,
    public val first: Any?,
    public val second: Any?,
    public val arity: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Any arity other than 0 to 3 runs the last branch. A wrong argument type or an index outside
     * items throws.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (arity) {
            0 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Merge the scope and index change flags into the dirty mask.
                var dirty: Int
                // When the caller left the two scope bits at 0, the composer is asked, and 4
                // (scope changed) or 2 (unchanged) is OR'd into changed. Otherwise the caller's
                // bits are kept as they are.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index gets the same treatment in bits 0x30: 32 when changed and 16 when
                // equal, but only if the caller left those bits at 0.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skipping is possible only when dirty masked by 0x93 equals 146. With changed 128
                // and scope and index unchanged, dirty is 128|2|16 = 146 and the body may skip;
                // with changed 0 it is 18 and the row is redrawn.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // items[index] must be a CarwashLocationFilter. Its label is resolved with
                    // first as the Context each time the body runs.
                    val product = items[index] as CarwashLocationFilter
                    composer.startReplaceGroup(772029391)
                    val label = product.label(first as Context)
                    val viewModel = second as MapFiltersViewModel
                    val productId = product.id
                    // Several products can be selected at once here: a row is marked when its id
                    // appears anywhere in the view model's events list.
                    val selected = viewModel.events.contains(productId)
                    composer.startReplaceGroup(-1633490746)
                    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(product)
                    var remembered = composer.rememberedValue()
                    // The FilterOptionClick is rebuilt only when the view model or product
                    // instance differs from the last pass, or when nothing was stored yet, so the
                    // row gets a stable handler.
                    if (invalid || remembered === Composer.Empty) {
                        remembered = FilterOptionClick(1, viewModel, product)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as (Any?) -> Unit
                    composer.endReplaceGroup()
                    FilterOptionRow(label, selected, onClick, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Uses the same dirty and skip logic as branch 0; only the view model type and
                    // the selection rule differ.
                    val product = items[index] as CarwashLocationFilter
                    composer.startReplaceGroup(1396777340)
                    val label = product.label(first as Context)
                    val viewModel = second as SourceFiltersViewModel
                    // Single choice: only the product whose id equals uiState.selectedId is
                    // marked.
                    val selected = viewModel.uiState.selectedId == product.id
                    composer.startReplaceGroup(-1633490746)
                    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(product)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = FilterOptionClick(3, viewModel, product)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as (Any?) -> Unit
                    composer.endReplaceGroup()
                    FilterOptionRow(label, selected, onClick, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Inbox items are read from the same items list, so arity must match the
                    // list's contents or the cast throws.
                    val item = items[index] as NotificareInboxItem
                    composer.startReplaceGroup(608847869)
                    val modifier = androidx.compose.foundation.lazy.a_2.b(scope)
                    composer.startReplaceGroup(-1746271574)
                    val coroutineScope = first as CoroutineScope
                    val invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(item)
                    val navigator = second as Navigator
                    // The handler depends on three inputs. The scope and item are compared by
                    // instance and the Navigator by changed; any difference rebuilds the
                    // InboxItemClick.
                    val invalidAll = invalid or composer.changed(navigator)
                    var remembered = composer.rememberedValue()
                    if (invalidAll || remembered === Composer.Empty) {
                        remembered = InboxItemClick(coroutineScope, navigator, item, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    InboxItemRow(modifier, item, onClick, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Items in this branch must be Numbers. The int value drives both the label
                    // and the selection check.
                    val value = (items[index] as Number).toInt()
                    composer.startReplaceGroup(1619139281)
                    val label = formatLabel(value, first as Context, true, false)
                    val viewModel = second as ActiveParkingViewModel
                    // A row is marked when its value equals uiState.selectedValue.
                    val selected = viewModel.uiState.selectedValue == value
                    composer.startReplaceGroup(-1633490746)
                    // The handler is rebuilt when the value at this index changes, so it always
                    // selects the value the row shows.
                    val invalid = composer.changedInstance(viewModel) or composer.changed(value)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        // The last argument is 0 here and 1 in the TimeInAdvanceViewModel branch
                        // below.
                        remembered = ValueSelectLambda(viewModel, value, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as (Any?) -> Unit
                    composer.endReplaceGroup()
                    FilterOptionRow(label, selected, onClick, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Follows the same steps as branch 3, but selection and clicks go to a
                    // TimeInAdvanceViewModel.
                    val value = (items[index] as Number).toInt()
                    composer.startReplaceGroup(-1068771535)
                    val label = formatLabel(value, first as Context, true, false)
                    val viewModel = second as TimeInAdvanceViewModel
                    val selected = viewModel.uiState.selectedValue == value
                    composer.startReplaceGroup(-1633490746)
                    val invalid = composer.changedInstance(viewModel) or composer.changed(value)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueSelectLambda(viewModel, value, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as (Any?) -> Unit
                    composer.endReplaceGroup()
                    FilterOptionRow(label, selected, onClick, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
