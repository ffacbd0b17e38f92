/*
 * Collects filter values from a flow and folds each one into the view model's appliedFilters map,
 * keyed by service type. The variant fixes both the filter class expected and the service type: 0
 * fueling, 1 carwash, 2 parking, and any other value a ZalriVanFilter stored under charging. Each
 * emission reads the current state, copies it with a new map and writes it back through
 * updateState. A later emission for the same service type therefore overwrites the earlier entry,
 * while entries for other types stay in place.
 */
package app.connect;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.filter.CarwashLocationFilter;
import app.filter.ZalriVanFilter;
import app.filter.FuelingLocationFilter;
import app.filter.ParkingFilter;
import core.UnitValue;
import services.ServiceType;
import java.util.Map;

public final class FilterUpdater implements FlowCollector {
    /**
     * Must match the runtime class of the emitted values, or the cast in emit throws
     * ClassCastException.
     */
    public final int variant;
    public final ProductSwitchViewModel viewModel;

    public FilterUpdater(ProductSwitchViewModel productSwitchViewModel, int i) {
        this.variant = i;
        this.viewModel = productSwitchViewModel;
    }

    @Override // app.coroutine3.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                FuelingLocationFilter fuelingLocationFilter = (FuelingLocationFilter) obj;
                ProductSwitchViewModel productSwitchViewModel = this.viewModel;
                ConnectProductState uiState = productSwitchViewModel.getUiState();
                // Kotlin's Map.plus builds a new map with the pair added or replaced, leaving the
                // current state's map unchanged; a null show value is stored as it is.
                Map map = productSwitchViewModel.getUiState().appliedFilters;
                ServiceType serviceType = ServiceType.FUELING;
                Boolean show = fuelingLocationFilter.getShow();
                productSwitchViewModel.updateState(ConnectProductState.copyWith(uiState, false, null, null, false, false, null, false, false, false, null, kotlin.collections.MapsKt.plus(map, new kotlin.Pair(serviceType, show)), null, 28671));
                break;
            case 1:
                CarwashLocationFilter carwashLocationFilter = (CarwashLocationFilter) obj;
                ProductSwitchViewModel productSwitchViewModel2 = this.viewModel;
                ConnectProductState uiState2 = productSwitchViewModel2.getUiState();
                Map map2 = productSwitchViewModel2.getUiState().appliedFilters;
                ServiceType serviceType2 = ServiceType.CARWASH;
                Boolean show2 = carwashLocationFilter.getShow();
                // Example: with appliedFilters {FUELING=true} and a carwash emission whose
                // getShow() is false, the new map is {FUELING=true, CARWASH=false}. A later
                // carwash emission of true replaces that entry.
                productSwitchViewModel2.updateState(ConnectProductState.copyWith(uiState2, false, null, null, false, false, null, false, false, false, null, kotlin.collections.MapsKt.plus(map2, new kotlin.Pair(serviceType2, show2)), null, 28671));
                break;
            case 2:
                ParkingFilter parkingFilter = (ParkingFilter) obj;
                ProductSwitchViewModel productSwitchViewModel3 = this.viewModel;
                ConnectProductState uiState3 = productSwitchViewModel3.getUiState();
                Map map3 = productSwitchViewModel3.getUiState().appliedFilters;
                ServiceType serviceType3 = ServiceType.PARKING;
                // Parking and charging read the flag from a field, while fueling and carwash go
                // through getShow.
                Boolean show3 = parkingFilter.show;
                productSwitchViewModel3.updateState(ConnectProductState.copyWith(uiState3, false, null, null, false, false, null, false, false, false, null, kotlin.collections.MapsKt.plus(map3, new kotlin.Pair(serviceType3, show3)), null, 28671));
                break;
            default:
                ZalriVanFilter zalriVanFilter = (ZalriVanFilter) obj;
                ProductSwitchViewModel productSwitchViewModel4 = this.viewModel;
                ConnectProductState uiState4 = productSwitchViewModel4.getUiState();
                Map map4 = productSwitchViewModel4.getUiState().appliedFilters;
                ServiceType serviceType4 = ServiceType.CHARGING;
                Boolean show4 = zalriVanFilter.showChargingLocations;
                productSwitchViewModel4.updateState(ConnectProductState.copyWith(uiState4, false, null, null, false, false, null, false, false, false, null, kotlin.collections.MapsKt.plus(map4, new kotlin.Pair(serviceType4, show4)), null, 28671));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
