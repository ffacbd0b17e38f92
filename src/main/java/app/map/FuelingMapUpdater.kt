package app.map

import app.filter.ParkingFilter
import com.mapbox.maps.CoordinateBounds

internal class FuelingMapUpdater(
    private val viewModel: MapViewModel,
    private val bounds: CoordinateBounds,
    private val route: ParkingFilter
) {

    suspend operator fun invoke() {
        val fuelingLocationEntityList =
            viewModel.getParkingPointOfSaleLocationsUseCase.fetchFeatures(
                bounds = bounds,
                filter = route
            )
        // Remember the fetched features together with the zoom level they were fetched at
        viewModel.setState(
            viewModel.getState().copy(
                parkingPointOfSaleLocationsPair = Pair(fuelingLocationEntityList, viewModel.zoomLevel)
            )
        )

        // Runs after the state holds the new features, so the parking tutorial's check sees this
        // batch and the zoom level it was fetched at.
        viewModel.updateParkingTutorialState()
    }
}
