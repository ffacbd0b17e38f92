/*
 * Coroutine body that stores a given feature collection in one field of the view model's map
 * state, and keeps every other field. create forwards the captured collection to every new
 * instance. invoke runs the body at once, so the write has happened by the time it returns the
 * unit value.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import com.mapbox.geojson.FeatureCollection;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

public final class UpdateFeaturesAction extends i_2 implements Function2<Object, Object, Object> {
    public final FeatureCollection features;
    public final MapViewModel viewModel;

    public UpdateFeaturesAction(MapViewModel mapViewModel, FeatureCollection featureCollection, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.features = featureCollection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same collection, so every run writes what was captured at
        // construction.
        return new UpdateFeaturesAction(this.viewModel, this.features, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateFeaturesAction create = (UpdateFeaturesAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // -1073741825 is ~(1 << 30), so only argument 30, this.features, is applied;
        // SetFeaturesAction writes position 27, so the two collections go into different fields.
        mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, this.features, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -1073741825, -1));
        return C_2.a;
    }
}
