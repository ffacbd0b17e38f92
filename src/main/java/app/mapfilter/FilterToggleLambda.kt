package app.mapfilter

/**
 * A layer switch of the map legend: 1 parking zones, 2 charging, 3 fueling and 4 carwash
 * locations, each set in the legend's state.
 */
class FilterToggleLambda(private val viewModel: MapFilterViewModel, private val index: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val state = viewModel.getState()
        when (index) {
            1 -> viewModel.setState(state.copy(showParkingZones = enabled))
            2 -> viewModel.setState(state.copy(showChargingLocations = enabled))
            3 -> viewModel.setState(state.copy(showFuelingLocations = enabled))
            else -> viewModel.setState(state.copy(showCarwashes = enabled))
        }
    }
}
