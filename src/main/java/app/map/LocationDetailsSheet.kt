/*
 * Draws the details panel for whichever location the map has selected, taking the first of
 * charging station, fuel station, car wash or parking point of sale whose details are loaded. Each
 * branch builds a title and info lines from the view model's state. It then hands a
 * SaveableLocation and a FeedbackItem to Actions, which offers navigating, saving and feedback;
 * for parking it passes coordinates instead of a saveable location. Parking adds ParkingActions,
 * where the vehicle choice, start, stop and the start confirmation all go through the view model's
 * state and ParkingEventHandler. Fuel stations add price confirmation, launched in the view
 * model's scope, and price reports through FeedbackActivity.
 */
package app.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.licenseplate.ErrorResult
import app.charging2.EVConnectorSummary
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackItem
import app.feedback2.FeedbackSubject
import app.location.ChargerType
import app.location.SaveableLocation
import app.locationdetails.ui.ParkingEventHandler
import app.parking5.StartParkingTransaction
import app.parking5.StopParkingTransaction
import app.theme.AppColors
import app.theme.AppTypography
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import nl.qualadex.one.R
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import nl.qualadex.one.presentation.fuelingcardinformation.FuelingCardInformationActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.compose.hiltViewModel
import app.locationdetails.ui.FeedbackHandler
import app.locationdetails.ui.SaveFeedbackHandler

/**
 * The selected location's details under the map, as the map view model loaded them: a charging
 * station's connectors and availability, a fuel station's products and the price shown with its
 * status (to mark correct or report) and the fueling card's information, a car wash, or a parking
 * point of sale with its zone and tariffs, where parking starts with a chosen vehicle and the active parking there stops; each
 * with the ways to navigate there, save it and give feedback on it.
 */
@Composable
fun LocationDetailsSheet(viewModel: MapViewModel, analyticsViewModel: MapAnalyticsViewModel) {
    val state = viewModel.state
    val context = LocalContext.current
    val charging = state.selectedZalriVan
    val fueling = state.selectedFuelingLocation
    val carwash = state.selectedCarwashLocation?.carwashLocationDetails
    val parking = state.selectedParkingPointOfSaleLocation
    // The inner details decide what shows: a selection whose details haven't loaded yet counts as
    // none, and then the sheet draws nothing.
    val details = charging?.zalriVanDetails
    val fuelStation = fueling?.fuelingLocationDetails
    val pointOfSale = parking?.parkingPointOfSaleLocationEntity
    if (state.selectedMarker == NoSelection || (details == null && fuelStation == null && carwash == null && pointOfSale == null)) return
    Column(Modifier.fillMaxWidth().background(AppColors.background).padding(16.dp)) {
        // Only the first non-null branch shows, so if several selections hold details, charging
        // wins over fuel, then car wash, then parking.
        when {
            details != null -> {
                // Without an owner name the generic charging label stands in, and that name also
                // fills both name fields of the saved location and the feedback item's name.
                val name = details.owner?.name ?: stringResource(R.string.map_details_charging)
                Title(name, details.fullAddress)
                // Availability is shown by its enum constant's name.
                Line(stringResource(R.string.map_details_availability, charging.connectorsAvailabilityStatus.name))
                @Suppress("UNCHECKED_CAST")
                (details.summary.evConnectorsSummary as List<EVConnectorSummary>).forEach {
                    // Draws one line per connector kind; for example, type CCS, power 50, total 2
                    // and unknown availability give "CCS: 50 kW, 2x, ?".
                    Line("${it.type.name}: ${it.power} kW, ${it.total}x, " + (it.isAvailable?.toString() ?: "?"))
                }
                // The fast-charge flag picks the kind the location is saved as.
                val type = if (details.isFastCharge) ChargerType.FAST_CHARGING else ChargerType.REGULAR_CHARGING
                Actions(
                    SaveableLocation(details.id, name, name, details.fullAddress, type, details.point.longitude(), details.point.latitude(), false, details.country),
                    FeedbackItem(details.id, FeedbackSubject.LOCATION, "", details.fullAddress, name, FeedbackCategory.CHARGING_LOCATIONS),
                )
            }
            fuelStation != null -> {
                // The address is formatted once and reused for the title, the saved location and
                // the feedback item.
                val address = fuelStation.address.formatLine()
                Title(fuelStation.name, address)
                // The price is appended only when the product has one: label Euro 95 with price
                // 2.05 gives "Euro 95: € 2.05", and without a price the line is just "Euro 95".
                fuelStation.products.forEach { Line(it.label + (it.price?.price?.let { price -> ": € $price" } ?: "")) }
                val price = fueling.fuelingLocationPrice
                if (price != null) {
                    // A missing price check state leaves that placeholder empty.
                    Line(stringResource(R.string.map_details_price, price.product.name, price.price, fueling.priceCheckState?.name.orEmpty()))
                }
                Row {
                    TextButton(onClick = { context.startActivity(Intent(context, FuelingCardInformationActivity::class.java)) }) {
                        Text(stringResource(R.string.fueling_card_information_title))
                    }
                    // Confirming or reporting a price needs a shown price, so both buttons appear
                    // only when there is one.
                    if (price != null) {
                        // On the main thread, as the map's other state writes, so none of them copies the state over its flags.
                        TextButton(onClick = { viewModel.viewModelScope.launch(block = app.map.StartParkingTransaction(viewModel)) }) {
                            Text(stringResource(R.string.map_details_price_correct))
                        }
                        // The report carries the price's id, product name and amount, with an
                        // amount that doesn't parse as a number sent as null, and it sets the
                        // price-only flag.
                        TextButton(onClick = {
                            context.startFeedback(fuelStation.toPriceReport(price.id, price.product.name, price.price.toDoubleOrNull()), onlyPrice = true)
                        }) { Text(stringResource(R.string.map_details_price_report)) }
                    }
                }
                // The price marked correct: thanked for, or first the login it needs, or the failure.
                if (state.priceFeedbackShowSuccessDialog) Line(stringResource(R.string.map_details_price_confirmed))
                if (state.priceFeedbackShowNotLoggedInDialog) Line(stringResource(R.string.map_details_price_login))
                if (state.priceFeedbackThumbsUpRequestStatus is ErrorResult) Line(stringResource(R.string.general_error))
                Actions(
                    SaveableLocation(fuelStation.id, fuelStation.name, fuelStation.name, address, ChargerType.FUELING, fuelStation.point.longitude(), fuelStation.point.latitude(), false, fuelStation.address.country),
                    FeedbackItem(fuelStation.id, FeedbackSubject.LOCATION, "", address, fuelStation.name, FeedbackCategory.FUELING_LOCATIONS),
                )
            }
            carwash != null -> {
                val address = carwash.address.formatLine()
                Title(carwash.name, address)
                Actions(
                    SaveableLocation(carwash.id, carwash.name, carwash.name, address, ChargerType.CARWASH, carwash.location.longitude(), carwash.location.latitude(), false, carwash.address.country),
                    FeedbackItem(carwash.id, FeedbackSubject.LOCATION, "", address, carwash.name, FeedbackCategory.CARWASH_LOCATIONS),
                )
            }
            pointOfSale != null -> {
                // The zone may be missing, in which case the subtitle falls back to the point of
                // sale's area id.
                val zone = parking.parkingZoneWithCostIndicationsEntity?.parkingZoneEntity
                Title(pointOfSale.name, zone?.formatTitle(context) ?: pointOfSale.areaId)
                // The fares of the zone's tariff groups (the current regulations hold the groups themselves).
                (parking.baseParkingZoneFares.orEmpty() + parking.additionalParkingZoneFares.orEmpty()).filterNotNull().forEach { Line(it) }
                ParkingActions(viewModel, analyticsViewModel, parking)
                // Parking passes no saveable location, so no save button shows, and it hands over
                // its own coordinates instead, which Actions needs whenever location is null.
                Actions(
                    null,
                    FeedbackItem(pointOfSale.id, FeedbackSubject.LOCATION, "", zone?.name ?: pointOfSale.areaId, pointOfSale.name, FeedbackCategory.PARKING_ZONES),
                    pointOfSale.latitude to pointOfSale.longitude,
                )
            }
        }
    }
}

/**
 * The point of sale's parking: the user's vehicles to choose from, the start (through the parking
 * sheet's event handler, which asks for the confirmation unless it was turned off) and its
 * confirmation, a stop for each active parking, and a start that failed.
 */
@Composable
private fun ParkingActions(viewModel: MapViewModel, analyticsViewModel: MapAnalyticsViewModel, parking: ParkingState) {
    // The handler is remembered per view model, so recompositions reuse one handler for starts and
    // stops.
    val onEvent = remember(viewModel) { ParkingEventHandler(viewModel, analyticsViewModel) }
    val plate = parking.newParkingTransactionLicencePlate
    // Shows one stop button for each active parking transaction, labelled with its vehicle's
    // plate.
    parking.activeParkingTransactions.forEach { transaction ->
        TextButton(onClick = { onEvent(StopParkingTransaction(transaction)) }) {
            Text(stringResource(R.string.map_details_parking_stop, transaction.vehicle.licensePlate))
        }
    }
    Row {
        // Tapping a plate makes it the new transaction's plate, and the chosen one is shown in
        // brackets, e.g. "[AB-12-CD]".
        parking.vehicles.orEmpty().map { it.vehicleDetails.licensePlate }.forEach { vehicle ->
            TextButton(onClick = { viewModel.updateParkingState { it.copy(newParkingTransactionLicencePlate = vehicle) } }) {
                Text(if (vehicle == plate) "[$vehicle]" else vehicle)
            }
        }
    }
    // With no plate chosen the start is sent an empty plate; the button is disabled while a start
    // is loading.
    Button(onClick = { onEvent(StartParkingTransaction(plate.orEmpty())) }, enabled = !parking.isStartButtonLoading) {
        Text(stringResource(R.string.map_details_parking_start))
    }
    if (viewModel.state.showStartParkingTransactionNoProductErrorDialog) Line(stringResource(R.string.map_details_parking_no_product))
    if (viewModel.state.showGeneralErrorDialog) Line(stringResource(R.string.general_error))
    // The confirmation shows while the state holds pending parking data. Dismissing or cancelling
    // sets that data back to null, and confirming submits it together with the hide choice.
    viewModel.state.showStartParkingTransactionConfirmationDialog?.let { data ->
        var hide by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { viewModel.setPendingParkingData(null) },
            text = {
                Column {
                    Text(stringResource(R.string.map_details_parking_confirmation, data.vehicle.vehicleDetails.licensePlate, data.parkingPointOfSaleLocationEntity.name))
                    // The whole row toggles; the checkbox gets a null callback so it doesn't
                    // handle the tap itself.
                    Row(Modifier.toggleable(hide) { hide = it }, verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(hide, null)
                        Text(stringResource(R.string.map_details_parking_confirmation_hide))
                    }
                }
            },
            confirmButton = { TextButton(onClick = { viewModel.submitParkingData(data, hide) }) { Text(stringResource(R.string.map_details_parking_start)) } },
            dismissButton = { TextButton(onClick = { viewModel.setPendingParkingData(null) }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

@Composable
private fun Title(name: String, subtitle: String) {
    // The title uses the headline style and the subtitle the body style, both in the primary text
    // colour.
    Text(name, style = AppTypography.headline.copy(color = AppColors.textPrimary))
    Text(subtitle, style = AppTypography.body.copy(color = AppColors.textPrimary))
}

@Composable
private fun Line(text: String) = Text(text, style = AppTypography.body.copy(color = AppColors.textPrimary))

/**
 * Navigate there (the device's maps app), save it ([location], when it can be saved:
 * SaveFeedbackHandler) and give feedback ([feedback]: FeedbackHandler); the screens' results come
 * back to the sheet's launcher.
 */
@Composable
private fun Actions(location: SaveableLocation?, feedback: FeedbackItem, point: Pair<Double, Double>? = null) {
    val context = LocalContext.current
    // The analytics view model is obtained from Hilt here rather than taken as a parameter, and it
    // goes to the save and feedback handlers.
    val analyticsViewModel: MapAnalyticsViewModel = hiltViewModel()
    // Results from the save and feedback screens are received but ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // An explicit point wins; otherwise the saved location's coordinates are used, so at least one
    // of point and location must be non-null.
    val (latitude, longitude) = point ?: (location!!.latitude to location.longitude)
    Row {
        TextButton(onClick = {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
        }) { Text(stringResource(R.string.map_details_navigate)) }
        if (location != null) {
            // Saving is offered only for a location that can be saved.
            TextButton(onClick = { SaveFeedbackHandler(analyticsViewModel, context, launcher)(location) }) { Text(stringResource(R.string.map_details_save)) }
        }
        TextButton(onClick = { FeedbackHandler(analyticsViewModel, context, launcher)(feedback) }) { Text(stringResource(R.string.map_details_feedback)) }
    }
}

/**
 * The item goes as JSON in one extra, next to the flag for price-only feedback.
 */
private fun Context.startFeedback(item: FeedbackItem, onlyPrice: Boolean) = startActivity(
    Intent(this, FeedbackActivity::class.java)
        .putExtra("feedback_item_intent_id", Json.encodeToString(FeedbackItem.serializer(), item))
        .putExtra("show_only_price_feedback_intent_id", onlyPrice)
)
