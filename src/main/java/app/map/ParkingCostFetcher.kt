/*
 * Stores the chosen time for the selected parking point of sale and, if its area is known, loads
 * tariffs for that time.
 */
package app.map

import java.time.ZonedDateTime

suspend fun fetchParkingCost(viewModel: MapViewModel, zdt: ZonedDateTime) {
	val pos = viewModel.state.selectedParkingPointOfSaleLocation ?: return
	viewModel.updateState(TimeUpdater(zdt, 1))
	val loc = pos.parkingPointOfSaleLocationEntity ?: return
	val areaId = loc.areaId ?: return
	viewModel.loadParkingTariffs(areaId, zdt)
}
