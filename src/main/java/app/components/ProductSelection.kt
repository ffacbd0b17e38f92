package app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.connect.ConnectProductState
import app.connect.ConnectProductType
import app.connect.ProductSwitchViewModel
import app.connect.StatusContent
import app.connect.uiState
import app.theme.AppColors
import nl.qualadex.one.R

/** The connect-product form: the product tabs, the card number (its counter while focused) and the plate. */
@Composable
fun ProductSelection(viewModel: ProductSwitchViewModel) {
    val focused = remember { mutableStateOf(false) }
    val transformation =
        if (viewModel.uiState.connectProductType == ConnectProductType.CHARGING) rememberCardNumberTransformation() else VisualTransformation.None
    StatusContent(viewModel, transformation, focused, 1)
}

/** The success message once a product is connected, with the vehicle it was connected to. */
@Composable
fun SwitchButton(state: ConnectProductState) {
    Text(
        stringResource(R.string.connect_product_success) + (state.vehicleDescription?.let { " $it" } ?: ""),
        color = AppColors.textPrimary,
        modifier = Modifier.padding(24.dp),
    )
}
