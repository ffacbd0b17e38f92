/*
 * Coroutine body that builds a SelectedFuelingLocation from the captured details, tag, three
 * flags, price and map style, then writes it into the map state with the captured charging item
 * and two fields set to true. create forwards all nine captured values to each new instance, so a
 * rerun rebuilds the same selection. The body reads the state once, copies it and writes it back
 * without suspending.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logging.ui.MapStyle;
import app.support2.AppUtils2;
import data.fueling.FuelingLocationDetails;
import data.fueling.FuelingLocationPrice;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

public final class ShowLocationStateAction extends i_2 implements Function2<Object, Object, Object> {
    public final FuelingLocationDetails params;
    public final String tag;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final FuelingLocationPrice options;
    public final MapStyle style;
    public final ChargingFeatureItem source;
    public final MapViewModel viewModel;

    public ShowLocationStateAction(MapViewModel mapViewModel, FuelingLocationDetails fuelingLocationDetails, String tag, boolean flagOne, boolean flagTwo, boolean flagThree, FuelingLocationPrice fuelingLocationPrice, MapStyle mapStyle, ChargingFeatureItem chargingFeatureItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.params = fuelingLocationDetails;
        this.tag = tag;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.options = fuelingLocationPrice;
        this.style = mapStyle;
        this.source = chargingFeatureItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All captured values are passed to the copy in constructor order, so none is lost between
        // instances.
        return new ShowLocationStateAction(this.viewModel, this.params, this.tag, this.flagOne, this.flagTwo, this.flagThree, this.options, this.style, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowLocationStateAction create = (ShowLocationStateAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        MapState state = mapViewModel.getState();
        MapStyle mapStyle = this.style;
        boolean flagTwo = this.flagTwo;
        boolean flagThree = this.flagThree;
        FuelingLocationDetails fuelingLocationDetails = this.params;
        String tag = this.tag;
        boolean flagOne = this.flagOne;
        FuelingLocationPrice fuelingLocationPrice = this.options;
        // The three flags are passed in constructor order; swapping any two would move their
        // values into the other fields of SelectedFuelingLocation.
        SelectedFuelingLocation selectedFuelingLocation = new SelectedFuelingLocation(fuelingLocationDetails, tag, flagOne, flagTwo, flagThree, fuelingLocationPrice, mapStyle);
        boolean enabled = true;
        // Clear mask bits pick the applied arguments: 1878785008 leaves bits 0, 1, 2, 3, 10, 18,
        // 28 and 31 clear, and -65669 leaves bits 2, 7 and 16 clear, meaning arguments 34, 39 and
        // 48. So this write sets 2 and 18 to true, 10 to source and 34 to the new selection, and
        // puts false or null into 0, 1, 3, 28, 31, 39 and 48.
        mapViewModel.setState(MapState.copy(state, false, null, enabled, false, null, false, false, false, false, null, this.source, null, false, null, null, false, false, null, enabled, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, selectedFuelingLocation, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, 1878785008, -65669));
        return C_2.a;
    }
}
