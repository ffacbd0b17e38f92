/*
 * Renders the map's active parking transactions in a wrapping row. The non-zero kind lays out a
 * full-width FlowRow with 5 dp gaps in both directions. It fills the row with a kind-0 instance of
 * this same class, which emits one ParkingTransactionItem per transaction in state order. Each
 * item's click handler is remembered in its own replace group and rebuilt only when the view model
 * or that transaction changes.
 */
package app.ui.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.executors.AppHelpers
import app.map.MapViewModel
import app.parking.ActionLambda

internal class FlowRowContent(
    private val viewModel: MapViewModel,
    private val kind: Int
) : (Any, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                val composer = p2

                // Skip when nothing changed since the last composition.
                if ((p3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An empty transaction list emits no items, leaving the FlowRow with no
                    // children.
                    for (transaction in viewModel.state.activeParkingTransactions) {
                        composer.startReplaceGroup(-1633490746)
                        // Keying on the transaction instance means that replacing one transaction
                        // object rebuilds only that item's handler.
                        val changed = composer.changedInstance(viewModel) or composer.changedInstance(transaction)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == Composer.Empty) {
                            onClick = ActionLambda(20, viewModel, transaction)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()

                        AppHelpers.ParkingTransactionItem(transaction, onClick as () -> Unit, composer, 0)
                    }
                }
            }
            else -> {
                val composer = p2

                val spacing = 5f
                val horizontalArrangement = Arrangement.spacedBy(spacing.dp)
                val verticalArrangement = Arrangement.spacedBy(spacing.dp)
                FlowRow(
                    Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement,
                    verticalArrangement,
                    null,
                    0,
                    0,
                    rememberComposableLambda(721551349, true, FlowRowContent(viewModel, 0), composer),
                    composer,
                    1573302
                )
            }
        }
    }
}
