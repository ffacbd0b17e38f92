/*
 * Draws the Compose pieces of an EV connector row: a square tile with the connector icon and its
 * power rounded down, a clickable pill with a coloured dot and an available/total count, and a
 * charging-status line with a price. showConnectorSummary puts the first two around the connector
 * label and TariffSection, passing its selection and expansion flags and click callbacks straight
 * through. The tariffsExpanded flag also drives an animated block beneath that row.
 * showChargingStatus stands alone and takes its text through LokaliseResources and the session
 * currency.
 */
package app.evcharging.connector

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.charging2.AvailabilityStatus
import app.charging2.TariffElement
import app.charging2.EVConnectorSummary
import app.charging2.ConnectorType
import app.evcharging.tariff.TariffSection
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.TextStyles
import app.format.NumberFormats.formatNumber as formatCurrency
import com.lokalise.sdk.LokaliseResources
import java.util.Locale

/**
 * Renders a rounded, bordered pill whose dot and count share one colour, and reports taps through
 * onClick.
 */
@Composable
fun showAvailabilityCount(status: AvailabilityStatus, availableCount: Int, totalCount: Int, onClick: () -> Unit){
    // The status only matters when it is UNKNOWN; otherwise the count decides, so status
    // UNAVAILABLE with availableCount 3 still gets the AVAILABLE colour, and any status with
    // availableCount 0 gets the UNAVAILABLE colour.
    val color = when (status){
        AvailabilityStatus.UNKNOWN -> status.color
        else -> if (availableCount > 0) AvailabilityStatus.AVAILABLE.color else AvailabilityStatus.UNAVAILABLE.color
    }

    // The clip and the border use the same shape so the background fills exactly the bordered
    // outline, and clickable comes before padding so the padded area also takes taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(41.dp))
            .background(AppColors.surfaceVariant)
            .border(BorderStroke(1.dp, AppColors.outline), RoundedCornerShape(41.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment =  Alignment.CenterVertically
    ) {
        // Status dot in the availability color
        Canvas(modifier = Modifier.size(12.dp)) {
            drawCircle(color = color)
        }
        Spacer(modifier = Modifier.width(8.dp))
        val baseStyle = SpanStyle(
            color = AppColors.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.family
        )
        // The left span takes the dot colour and the " / total" part keeps the primary colour,
        // giving for example a coloured "3" followed by " / 8".
        Text(
            text = buildAnnotatedString {
                withStyle(baseStyle.copy(color = color)) {
                    // For UNKNOWN the localized unknown text replaces the count, but the total is
                    // still appended after it.
                    append(if (status == AvailabilityStatus.UNKNOWN) stringResource(id = R.string.map_availability_unknown) else availableCount.toString())
                }
                withStyle(baseStyle) {
                    append(" / $totalCount")
                }
            }
        )
    }

}

/**
 * Draws a 48dp rounded tile stacking an optional connector icon above the power value and its unit
 * string.
 */
@Composable
fun showPowerRating(type: ConnectorType, power:Double){
    Box(modifier = Modifier
        .size(48.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(AppColors.outline)){

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // This when has no else branch, so as an expression it must list every ConnectorType;
            // adding a type will not compile until it is mapped here and in the matching label
            // when in showConnectorSummary.
            val icon = when(type){
                ConnectorType.CCS->
                    R.drawable.ic_power_ccs
                ConnectorType.GBT->
                    R.drawable.ic_power_gbt
                ConnectorType.TYPE2 ->
                    R.drawable.ic_power_type2
                ConnectorType.SUPERCHARGER -> null
                ConnectorType.CHAdeMO, ConnectorType.UNKNOWN -> null
            }
            // Types with no icon show only the power text, centred in the tile.
            if (icon != null) {
                // weight(1f, true) lets the icon take whatever column height the text below
                // leaves.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.weight(1f, true),
                    tint = AppColors.primary
                )
            }
            val baseStyle = SpanStyle(
                color = AppColors.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.family
            )
            // Rounded-down power value in bold, followed by the unit
            Text(
                text = buildAnnotatedString {
                    withStyle(baseStyle.copy(fontWeight = FontWeight.Bold)) {
                        // Math.floor then toInt drops the fraction, so 7.9 shows as 7 and 22.0 as
                        // 22.
                        append(Math.floor(power).toInt().toString())
                    }
                    withStyle(baseStyle) {
                        append(stringResource(id = R.string.connector_power))
                    }
                }
            )
        }
    }
}

/**
 * Lays out the power tile, a weighted column with the label and TariffSection, and the
 * availability pill in one row, with a block below it that appears or hides as tariffsExpanded
 * changes.
 */
@Composable
fun showConnectorSummary(evConnectorSummary: EVConnectorSummary,
                                  connectorSelected: Boolean,
                                  hasTariff: Boolean,
                                  tariffsExpanded: Boolean,
                                  tariffSelected: Boolean,
                                  onTariffInformationButtonClick: () -> Unit,
                                  onTariffDropdownClick: () -> Unit,
                                  onConnectorAvailabilityButtonClick: () -> Unit
                                  ){
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val type = evConnectorSummary.type
            showPowerRating(type, evConnectorSummary.power)
            Spacer(modifier = Modifier.width(16.dp))
            // The weighted column takes all width left between the fixed tile and the pill, which
            // pushes the pill to the far end.
            Column(modifier = Modifier.weight(1f, true)) {
                // Uses the same type split as the icon when in showPowerRating: SUPERCHARGER,
                // CHAdeMO and UNKNOWN get no label.
                val label = when(type){
                    ConnectorType.CCS ->
                        stringResource(id = R.string.connector_ccs)
                    ConnectorType.GBT ->
                        stringResource(id = R.string.connector_gbt)
                    ConnectorType.TYPE2 ->
                        stringResource(id = R.string.connector_type2)
                    ConnectorType.SUPERCHARGER -> null
                    ConnectorType.CHAdeMO, ConnectorType.UNKNOWN -> null
                }
                // The 4dp spacer sits inside this branch, so unlabelled types start TariffSection
                // with no gap above it.
                if (label != null) {
                    Text(
                        text = label,
                        style = TextStyles.displayMedium,
                        color = AppColors.primary
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
                // 充电计费
                TariffSection(
                    hasTariff = hasTariff,
                    connectorSelected = connectorSelected,
                    evConnectorSummary = evConnectorSummary,
                    onTariffDropdownClick = onTariffDropdownClick,
                    tariffsExpanded = tariffsExpanded,
                    tariffSelected = tariffSelected,
                    onTariffInformationButtonClick = onTariffInformationButtonClick
                )
            }

            // 充电桩状态
            showAvailabilityCount(
                evConnectorSummary.availability,
                evConnectorSummary.status.availableCount,
                evConnectorSummary.total,
                onConnectorAvailabilityButtonClick
            )
        }

        // AnimatedVisibility animates entering and leaving when tariffsExpanded flips, rather than
        // switching at once.
        AnimatedVisibility(visible = tariffsExpanded) {
            Text(text = "",
                style = TextStyles.bodyMedium,
                color = AppColors.primary
            )
        }

    }
}
/**
 * Shows one tariff element as a status name on the left and its VAT-inclusive price on the right.
 */
@Composable
fun showChargingStatus(
    resources: LokaliseResources,
    status: TariffElement,
    sessionCurrency: String,
    isSessionUpdating: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(start = 88.dp, end = 24.dp)){
            // Locale.ROOT keeps the lowercasing the same whatever the device locale is, so the
            // name put into the string stays stable.
            val statusName = status.type.toString().lowercase(Locale.ROOT)
            // The lowercased name is formatted into the session_status string and looked up
            // through the Lokalise resources; when that lookup yields null, the raw lowercased
            // name is shown.
            val localizedStatus = resources.getString(stringResource(id = R.string.session_status, statusName)) ?: statusName
            Text(text = localizedStatus, modifier = Modifier.weight(1f, true), style = TextStyles.headlineSmall, color = AppColors.onSurface)
            // The price goes through NumberFormats.formatNumber, imported here as formatCurrency,
            // with the session currency code.
            Text(text = formatCurrency(status.priceInclVat, sessionCurrency, false, 2), style = TextStyles.headlineSmall, color = AppColors.onSurface)
        }
        // With no braces, only the 8dp spacer depends on isSessionUpdating, so the column is 8dp
        // taller while an update is running.
        if (isSessionUpdating)
            Spacer(modifier = Modifier.height(8.dp))
    }
}
