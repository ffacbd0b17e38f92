package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.Address
import app.addvehicle.AddVehicleLambda
import app.addvehicle.AddVehicleViewModel
import app.fueling2.FuelingLocationDetailsDTO
import app.licenseplate.LicensePlatePatterns
import app.support2.toDomainEntry
import app.theme.AppColors
import app.theme.TextStyles
import com.mapbox.geojson.Point
import data.fueling.FuelingLocationDetails
import data.fueling.Region
import nl.qualadex.one.R

object AppUtils {
    /**
     * A fueling location's details as the app keeps them: its products with their prices, the
     * point (longitude first), and the card's region, UNKNOWN for a code that no region has.
     */
    @JvmStatic
    internal fun toGeocodingResult(dto: FuelingLocationDetailsDTO): FuelingLocationDetails =
        FuelingLocationDetails(
            dto.id,
            ArrayList(dto.products.map { it.toDomainEntry() }),
            dto.address.let { Address(it.city, it.country, it.number, it.street, it.suffix, it.zip) },
            dto.schedule,
            Point.fromLngLat(dto.location.coordinates[0], dto.location.coordinates[1]),
            dto.name,
            dto.affiliated,
            Region.entries.find { it.code == dto.card } ?: Region.UNKNOWN,
        )

    /**
     * The add-vehicle form: the licence plate (shown formatted below the field once it matches a
     * Dutch side code) and the description, each with its error.
     */
    /** The add-vehicle form in the compiled call form (kind 15 of ScreenLambda). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("addVehicleFormCall")
    fun AddVehicleForm(viewModel: AddVehicleViewModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { AddVehicleForm(viewModel) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    fun AddVehicleForm(viewModel: AddVehicleViewModel) {
        val state = viewModel.state
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            val plateError = when {
                state.showLicensePlateEmptyError -> R.string.add_vehicle_license_plate_empty
                state.showLicensePlateInvalidError -> R.string.add_vehicle_license_plate_invalid
                state.showLicensePlateNotFoundError -> R.string.add_vehicle_license_plate_not_found
                else -> null
            }
            val formatted = LicensePlatePatterns.format(state.licensePlate)
            OutlinedTextField(
                value = state.licensePlate,
                onValueChange = remember(viewModel) { AddVehicleLambda(viewModel, 1) },
                label = { Text(stringResource(R.string.add_vehicle_license_plate)) },
                isError = plateError != null,
                enabled = !state.isLoading,
                singleLine = true,
                supportingText = when {
                    plateError != null -> { { Text(stringResource(plateError)) } }
                    formatted.second -> { { Text(formatted.first) } }
                    else -> null
                },
                modifier = Modifier.fillMaxWidth().testTag("license_plate"),
            )
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = state.description,
                onValueChange = remember(viewModel) { AddVehicleLambda(viewModel, 2) },
                label = { Text(stringResource(R.string.add_vehicle_description)) },
                isError = state.showDescriptionEmptyError,
                enabled = !state.isLoading,
                singleLine = true,
                supportingText = if (state.showDescriptionEmptyError) {
                    { Text(stringResource(R.string.add_vehicle_description_empty), color = AppColors.deleteText, style = TextStyles.caption) }
                } else null,
                modifier = Modifier.fillMaxWidth().testTag("description"),
            )
        }
    }
}
