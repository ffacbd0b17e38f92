/*
 * Coroutine body that applies a carwash location filter to the map filter UI state. It keeps only
 * the products from items whose id appears in the filter's product set. It then writes that list,
 * together with the filter's show and showAllProducts flags, into a copy of the current state.
 * invoke builds a fresh instance with the same view model, filter and items and runs invokeSuspend
 * once with Unit; nothing in the body suspends.
 */
package app.filters;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import app.filter.CarwashLocationFilter;
import app.functions.TwoArgFunction;
import app.location.LocationProduct;
import app.support2.AppUtils2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import runtime.UnitValue;

public final class FilterCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final CarwashLocationFilter filter;
    public final List<LocationProduct> items;
    public final ChargingMapViewModel viewModel;

    public FilterCoroutine(ChargingMapViewModel chargingMapViewModel, CarwashLocationFilter carwashLocationFilter, List<LocationProduct> list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chargingMapViewModel;
        this.filter = carwashLocationFilter;
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FilterCoroutine(this.viewModel, this.filter, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FilterCoroutine coroutine = (FilterCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        ChargingMapViewModel chargingMapViewModel = this.viewModel;
        // The state is read once here, before filtering, and the later write is based on this
        // snapshot.
        MapFiltersState filterState = chargingMapViewModel.getUiState();
        CarwashLocationFilter carwashLocationFilter = this.filter;
        boolean show = carwashLocationFilter.getShow();
        List<LocationProduct> list = this.items;
        // A new list is built, so the caller's items list stays as it was. If items is empty or no
        // ids match, the state receives an empty list, not null.
        ArrayList<LocationProduct> arrayList = new ArrayList<>();
        // keep only the products selected in the filter
        for (LocationProduct product : list) {
            // The order of items is kept, and getProducts is called again on every pass. Example:
            // items with ids a, b, c and products {c, a} give [a, c].
            if (carwashLocationFilter.getProducts().contains(product.getId())) {
                arrayList.add(product);
            }
        }

        // show, the filtered list and showAllProducts fill the last three value positions. The
        // last number is the copy$default mask, which keeps the fields it marks from filterState.
        chargingMapViewModel.setUiState(MapFiltersState.copy$default(filterState, false, false, false, false, false, false, false, false, null, null, false, false, false, false, show, arrayList, carwashLocationFilter.getShowAllProducts(), 294911));
        return UnitValue.INSTANCE;
    }
}
