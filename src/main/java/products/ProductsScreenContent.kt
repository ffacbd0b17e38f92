/*
 * ProductsScreenContent takes the given ProductsViewModel or a Hilt one and reads currentState. It
 * draws the title with a select-all toggle, a progress indicator, the product list, a disconnect
 * button while something is picked, the connect-product button and an error dialog. The picked
 * products live in model.selectedProducts, a collection that ProductRow edits in place. After each
 * edit ProductRow mirrors whether it is empty into the state's hasSelection, which is what makes
 * the screen recompose. State changes are written as setState(getState().copy(...)).
 */
package products

import account.model.Product
import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.navigation.ProductScreenDestination
import app.products.ProductsViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.ui3.AnalyticsLogger
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/**
 * The connected products: each card with its plate, picked for disconnecting by its check box;
 * "connect product" opens the connect-product screen.
 */
@Composable
fun ProductsScreenContent(viewModel: ProductsViewModel?, navigator: ScreenNavigator) {
    val model = viewModel ?: hiltViewModel<ProductsViewModel>()
    val state = model.currentState()
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.products_screen_title), style = TextStyles.titleLarge, color = AppColors.textPrimary,
                modifier = Modifier.weight(1f))
            // The toggle appears only when there are items, and its label follows allSelected.
            if (state.items.isNotEmpty()) {
                TextButton(onClick = { model.toggleSelectAll() }) { Text(stringResource(if (state.allSelected) 2131951706 else 2131951707)) }
            }
        }
        // The indicator sits above the list; the list is still drawn while loading.
        if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        // weight(1f) gives the list the remaining height, keeping the buttons at the bottom.
        LazyColumn(Modifier.weight(1f)) {
            // The empty text shows whenever items is empty, including while loading.
            if (state.items.isEmpty()) item { Text(stringResource(R.string.products_empty), color = AppColors.textSecondary) }
            items(state.items) { ProductRow(model, it) }
        }
        if (state.hasSelection) {
            // The button is disabled while loading, so no second disconnect starts during one in
            // progress. The launch is cancelled if the screen leaves the composition.
            Button(onClick = { scope.launch { model.disconnectSelected() } }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.products_disconnect))
            }
        }
        // The analytics event is logged before navigating, so it is recorded even if navigation
        // fails.
        Button(onClick = {
            AnalyticsLogger.logEvent(model.analytics, AnalyticsEvent.PRODUCTS_CONNECT_PRODUCT_BUTTON)
            navigator.navigate(ProductScreenDestination.MY_ACCOUNT)
        }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.products_connect_product)) }
    }
    // The dialog is drawn outside the column, over the whole screen.
    if (state.showGeneralErrorDialog) {
        // One lambda serves both a tap outside the dialog and the close button; both clear only
        // showGeneralErrorDialog.
        val dismiss = { model.setState(model.getState().copy(showGeneralErrorDialog = false)) }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.add_vehicle_close)) } },
            text = { Text(stringResource(R.string.add_vehicle_error)) },
        )
    }
}

/** One product: its card number (formatted as its type shows it) and plate, with the check box that picks it. */
@Composable
private fun ProductRow(model: ProductsViewModel, product: Product) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The check mark comes from membership in selectedProducts, not from state, so it depends
        // on Product equality. For example, picking two products and unticking one leaves
        // hasSelection true, while unticking the last sets it false and hides the disconnect
        // button.
        Checkbox(checked = product in model.selectedProducts, onCheckedChange = { picked ->
            if (picked) model.selectedProducts.add(product) else model.selectedProducts.remove(product)
            model.setState(model.getState().copy(hasSelection = model.selectedProducts.isNotEmpty()))
        })
        Column {
            Text(product.formattedCardNumber, color = AppColors.textPrimary)
            Text(product.licensePlate, color = AppColors.textSecondary)
        }
    }
}
