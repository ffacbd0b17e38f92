package connect

import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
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
import app.connect.ConnectProductType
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
private fun ConnectProductScreen(navigator: ScreenNavigator, resultNavigator: f_2, viewModel: ProductSwitchViewModel?) {
    val model = viewModel ?: hiltViewModel<ProductSwitchViewModel>()
    val state = model.getUiState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { model.analyticsEventManager.logEvent(AnalyticsEvent.CONNECT_PRODUCT_VIEW) }
    // dismissDialog clears navigateBack: the flow is over.
    LaunchedEffect(state.navigateBack) {
        if (state.navigateBack == null) resultNavigator.navigateBack(state.showSuccessMessage)
    }
    val onCardNumberChange = remember(model) { BottomButtonAction(model, 1) }
    val onLicensePlateChange = remember(model) { BottomButtonAction(model, 2) }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.products_connect_product), color = AppColors.textPrimary)
        Row {
            ConnectProductType.entries.forEach { type ->
                TextButton(onClick = { model.selectProduct(type) }, enabled = !state.isLoading && !state.showSuccessMessage) {
                    Text(
                        stringResource(if (type == ConnectProductType.FUELING) R.string.connect_product_fueling else R.string.connect_product_charging),
                        color = if (type == state.connectProductType) AppColors.textPrimary else AppColors.textSecondary,
                    )
                }
            }
        }
        OutlinedTextField(
            value = state.cardNumber,
            onValueChange = { onCardNumberChange(it) },
            label = { Text(stringResource(if (state.connectProductType == ConnectProductType.FUELING) 2131951784 else 2131951783)) },
            enabled = !state.showSuccessMessage,
            isError = state.showCardNumberEmptyError || state.showCardNumberInvalidError || state.showMismatchError,
            supportingText = {
                Text(stringResource(if (state.showCardNumberEmptyError) 2131951780 else if (state.showCardNumberInvalidError) 2131951781 else 2131951782))
            },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.licensePlate,
            onValueChange = { onLicensePlateChange(it) },
            label = { Text(stringResource(2131951788)) },
            enabled = !state.showSuccessMessage,
            isError = state.showLicensePlateEmptyError || state.showLicensePlateInvalidError || state.showMismatchError,
            supportingText = if (state.showLicensePlateEmptyError || state.showLicensePlateInvalidError || state.showMismatchError) {
                { Text(stringResource(if (state.showLicensePlateEmptyError) 2131951785 else if (state.showMismatchError) 2131951787 else 2131951786)) }
            } else null,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (state.showSuccessMessage) {
            Text(stringResource(R.string.connect_product_success) + (state.vehicleDescription?.let { " $it" } ?: ""), color = AppColors.textPrimary)
        }
        if (state.isLoading) CircularProgressIndicator()
        Button(
            onClick = { if (state.showSuccessMessage) model.dismissDialog() else scope.launch { model.connectProduct() } },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (state.showSuccessMessage) R.string.connect_product_done else R.string.products_connect_product))
        }
    }
    state.showErrorDialog?.let { error ->
        AlertDialog(
            onDismissRequest = { model.updateState(model.getUiState().copy(showErrorDialog = null)) },
            confirmButton = {
                TextButton(onClick = { model.updateState(model.getUiState().copy(showErrorDialog = null)) }) { Text(stringResource(R.string.cancel)) }
            },
            text = { Text(error.message ?: error.toString()) },
        )
    }
}
