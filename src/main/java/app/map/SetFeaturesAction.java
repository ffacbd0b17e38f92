/*
 * Coroutine body that stores a given feature collection in one field of the view model's map
 * state. The collection is captured at construction, and create passes it on to every new
 * instance, so each run writes the same collection. invoke runs the body synchronously and returns
 * the unit value.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import com.mapbox.geojson.FeatureCollection;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

public final class SetFeaturesAction extends i_2 implements Function2<Object, Object, Object> {
    public final FeatureCollection features;
    public final MapViewModel viewModel;

    public SetFeaturesAction(MapViewModel mapViewModel, FeatureCollection featureCollection, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.features = featureCollection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured references carry over, so the copy that runs writes the collection this
        // instance was built with.
        return new SetFeaturesAction(this.viewModel, this.features, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFeaturesAction create = (SetFeaturesAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // -134217729 is ~(1 << 27), so only argument 27, this.features, is applied and the other
        // literals are ignored; a null collection would be written as null. UpdateFeaturesAction
        // writes to position 30 instead.
        mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, this.features, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -134217729, -1));
        return C_2.a;
    }
}
