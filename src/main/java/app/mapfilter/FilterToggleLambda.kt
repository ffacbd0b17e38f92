package app.mapfilter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A layer switch of the map legend: 1 parking zones, 2 charging, 3 fueling and 4 carwash
 * locations, each set in the legend's state and stored as the filters screen stores that
 * switch, where the map reads it.
 */
class FilterToggleLambda(private val viewModel: MapFilterViewModel, private val index: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val state = viewModel.getState()
        val store = viewModel.mapFilterDataStore
        when (index) {
            1 -> viewModel.setState(state.copy(showParkingZones = enabled))
            2 -> viewModel.setState(state.copy(showChargingLocations = enabled))
            3 -> viewModel.setState(state.copy(showFuelingLocations = enabled))
            else -> viewModel.setState(state.copy(showCarwashes = enabled))
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (index) {
                1 -> store.setParkingZonesEnabled(enabled)
                2 -> store.setChargingStations(enabled)
                3 -> store.setFuelingLocationsEnabled(enabled)
                else -> store.setCarwashEnabled(enabled)
            }
        }
    }
}
