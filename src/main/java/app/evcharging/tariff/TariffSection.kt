package app.evcharging.tariff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.charging2.EVConnectorSummary
import app.format.NumberFormats
import app.theme.AppColors
import app.theme.TextStyles

/**
 * A connector's tariff line under its name, when it has a tariff: the price per kWh of its energy
 * element (a dash when the tariff has none), highlighted while the tariff is selected. A tap opens
 * or closes the tariff list (only while the connector is selected, which the arrow shows); the
 * info button asks for the tariff information.
 */
@Composable
fun TariffSection(
    hasTariff: Boolean,
    connectorSelected: Boolean,
    evConnectorSummary: EVConnectorSummary,
    onTariffDropdownClick: () -> Unit,
    tariffsExpanded: Boolean,
    tariffSelected: Boolean,
    onTariffInformationButtonClick: () -> Unit,
) {
    if (!hasTariff) return
    val tariff = evConnectorSummary.details
    val energy = tariff?.energyElement
    val price = if (energy == null) "-" else NumberFormats.formatNumber(energy.priceInclVat, tariff.product.currency, false, 0) + " / kWh"
    Row(
        Modifier.clickable(enabled = connectorSelected, onClick = onTariffDropdownClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(price, style = TextStyles.headlineSmall, color = if (tariffSelected) AppColors.primary else AppColors.textSecondary)
        if (connectorSelected) {
            Icon(if (tariffsExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.ArrowDropDown, null, tint = AppColors.primary)
        }
        IconButton(onClick = onTariffInformationButtonClick) {
            Icon(Icons.Filled.Info, null, tint = AppColors.primary)
        }
    }
}
