/*
 * Publishes location data into the map view model as a coroutine body. The locations list goes to
 * filtersState, and the two feature collections and the filters list go into a copy of the state.
 * invoke builds a fresh instance bound to the continuation and runs it at once with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.support2.AppUtils2;
import com.mapbox.geojson.FeatureCollection;

import java.util.List;

public final class UpdateLocationsCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    /**
     * All five captured values are stored as given, and create hands the same object references to
     * each new instance.
     */
    public final FeatureCollection carwashCollection;
    public final FeatureCollection chargingCollection;
    public final List filters;
    public final List locations;
    public final MapViewModel viewModel;

    public UpdateLocationsCoroutine(MapViewModel mapViewModel, List locations, FeatureCollection chargingCollection, FeatureCollection carwashCollection, List filters, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.locations = locations;
        this.chargingCollection = chargingCollection;
        this.carwashCollection = carwashCollection;
        this.filters = filters;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; every captured list and collection is passed through to
        // the instance bound to the new continuation.
        return new UpdateLocationsCoroutine(this.viewModel, this.locations, this.chargingCollection, this.carwashCollection, this.filters, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateLocationsCoroutine updateLocationsCoroutine = (UpdateLocationsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        updateLocationsCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        MapViewModel mapViewModel = this.viewModel;
        // filtersState is written before setState, so anything reading both between the two steps
        // can see the new list alongside the old collections.
        mapViewModel.filtersState.setValue(this.locations);
        // Unlike the other state copies in this package, this one passes the charging collection,
        // carwash collection and filters as the fifty-ninth to sixty-first arguments after the
        // state, where the others pass null. It ends with -469762049 instead of -9.
        mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, this.chargingCollection, this.carwashCollection, this.filters, false, false, null, -1, -469762049));
        return UnitValue.INSTANCE;
    }
}
