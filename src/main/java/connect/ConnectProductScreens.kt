package connect

import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.connect.BottomButtonAction
import app.connect.ProductSwitchViewModel
import app.connect.connectProduct
import app.destinations.nav.ScreenNavigator
import app.theme.AppColors
import d8.f_2
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/** Connect product from the home graph; hands back whether a product was connected. */
@Composable
fun ConnectProductHomeScreenContent(navigator: ScreenNavigator, resultNavigator: f_2, viewModel: ProductSwitchViewModel? = null) =
    ConnectProductScreen(navigator, resultNavigator, viewModel)

/** Connect product during on-boarding. */
@Composable
fun ConnectProductOnBoardingScreenContent(navigator: ScreenNavigator, resultNavigator: f_2, viewModel: ProductSwitchViewModel? = null) =
    ConnectProductScreen(navigator, resultNavigator, viewModel)

/** Connect product from my page. */
@Composable
fun ConnectProductMyAccountScreenContent(navigator: ScreenNavigator, resultNavigator: f_2, viewModel: ProductSwitchViewModel? = null) =
    ConnectProductScreen(navigator, resultNavigator, viewModel)

/**
 * The product (fuel pass or charging card), its card number and the vehicle's licence plate; the
 * button connects the product and, once connected, leaves, handing the success back. A failed
 * request shows its error until dismissed.
 */
@Composable
internal fun ConnectProductScreen(navigator: ScreenNavigator, resultNavigator: f_2, viewModel: ProductSwitchViewModel?) {
    val model = viewModel ?: hiltViewModel<ProductSwitchViewModel>()
    val state = model.getUiState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { model.analyticsEventManager.logEvent(AnalyticsEvent.CONNECT_PRODUCT_VIEW) }
    // dismissDialog clears navigateBack: the flow is over.
    LaunchedEffect(state.navigateBack) {
        if (state.navigateBack == null) resultNavigator.navigateBack(state.showSuccessMessage)
    }
    // The form (product tabs, card number, plate) and, once connected, the success message.
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.products_connect_product), color = AppColors.textPrimary)
        ConnectProductContent(model, Modifier.weight(1f))
        if (state.isLoading) CircularProgressIndicator()
        Button(
            onClick = { if (state.showSuccessMessage) model.dismissDialog() else scope.launch { model.connectProduct() } },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (state.showSuccessMessage) R.string.connect_product_done else R.string.products_connect_product))
        }
    }
    ConnectProductErrorDialog(model)
}

/** The connect-product form: the product tabs, card number and plate (BottomButtonAction). */
@Composable
internal fun ConnectProductContent(model: ProductSwitchViewModel, modifier: Modifier = Modifier) {
    val items = remember(model) { BottomButtonAction(model, 0) }
    LazyColumn(modifier) { items(this) }
}

/** A failed request's error, until dismissed. */
@Composable
internal fun ConnectProductErrorDialog(model: ProductSwitchViewModel) {
    model.getUiState().showErrorDialog?.let { error ->
        AlertDialog(
            onDismissRequest = { model.updateState(model.getUiState().copy(showErrorDialog = null)) },
            confirmButton = {
                TextButton(onClick = { model.updateState(model.getUiState().copy(showErrorDialog = null)) }) { Text(stringResource(R.string.cancel)) }
            },
            text = { Text(error.message ?: error.toString()) },
        )
    }
}
