package app.map;

import F9.e_2;
import R9.B_2;
import app.support2.AppUtils2;
import com.mapbox.geojson.FeatureCollection;
import r9.C_2;
import app.charging.ui3.d_2;
import app.coroutines3.i_2;

/**
 * Stores a feature collection in a different map-state field from UpdateFeaturesAction, because
 * the two masks clear different bits.
 */
public final class SetFeaturesAction extends i_2 implements e_2 {
    public final FeatureCollection features;
    public final MapViewModel viewModel;

    public SetFeaturesAction(MapViewModel mapViewModel, FeatureCollection featureCollection, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.features = featureCollection;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new SetFeaturesAction(this.viewModel, this.features, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFeaturesAction create = (SetFeaturesAction) create((B_2) obj, (d_2) obj2);
        C_2 unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // -134217729 is ~(1 << 27), and the second mask is -1. Only one argument is applied, and
        // all other fields keep their current values.
        mapViewModel.setState(MapState.copy$default(mapViewModel.getState(), false, null, false, false, null, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, this.features, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, null, -134217729, -1));
        return C_2.a;
    }
}
