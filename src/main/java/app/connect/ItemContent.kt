/*
 * Picks the list item to draw: key 0 draws the product selection and any other key draws the
 * switch button.
 */
package app.connect

import androidx.compose.runtime.Composable
import app.components.ProductSelection
import app.components.SwitchButton

@Composable
fun ItemContent(
    viewModel2: ProductSwitchViewModel,
    itemKey: Int
) {
    when (itemKey) {
        0 -> ProductSelection(viewModel2)
        else -> SwitchButton(viewModel2.uiState)
    }
}
