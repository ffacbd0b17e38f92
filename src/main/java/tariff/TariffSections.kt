package tariff

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.support.AppUtils
import app.theme.AppColors
import evcharging.EvConnectorSummary
import theme.AppTypography

/** The information icon of the tariff rows. */
@Composable
fun InfoIcon() {
    Icon(Icons.Filled.Info, null, tint = AppColors.iconTint)
}

/** The line above a connector's tariff, accented while the connector is selected. */
@Composable
fun TariffSectionHeader(@Suppress("UNUSED_PARAMETER") singleTariff: Boolean, highlighted: Boolean) {
    HorizontalDivider(color = if (highlighted) AppColors.accent else AppColors.border)
}

/** A connector's tariff: its header, and its details while the tariffs are open. */
@Composable
fun TariffSectionBody(
    @Suppress("UNUSED_PARAMETER") expanded: Boolean,
    evConnectorSummary: EvConnectorSummary,
    tariffExpanded: Boolean,
    singleTariff: Boolean,
    onTariffDropdownClick: () -> Unit,
    onTariffInformationButtonClick: () -> Unit,
    highlighted: Boolean,
) {
    AppUtils.TariffHeader(singleTariff, evConnectorSummary.tariffKey, onTariffDropdownClick, onTariffInformationButtonClick, tariffExpanded, highlighted)
    val details = evConnectorSummary.details
    if (tariffExpanded && details != null) {
        for (element in details.elements) {
            Text(element.toString(), style = AppTypography.bodyMedium.copy(color = AppColors.textSecondary))
        }
    }
}
