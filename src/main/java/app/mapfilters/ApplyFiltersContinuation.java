/*
 * Coroutine body that loads a fueling-location filter into the brands view model: it publishes a
 * new state built from the filter's show-all flag and the given brand names, then preselects the
 * names the filter already holds. create clones the captured view model, filter and names onto a
 * new continuation, and invoke runs that clone at once with Unit; the body never suspends.
 */
package app.mapfilters;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.filter.FuelingLocationFilter;
import app.functions.TwoArgFunction;
import app.coroutines3.ArityContinuationLambda;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import values.UnitValue;

public final class ApplyFiltersContinuation
        extends ArityContinuationLambda
        implements TwoArgFunction {

    public final MapFiltersFuelingLocationBrandsViewModel viewModel;
    public final FuelingLocationFilter config;
    public final List names;

    public ApplyFiltersContinuation(MapFiltersFuelingLocationBrandsViewModel vm, FuelingLocationFilter config, List names, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vm;
        this.config = config;
        this.names = names;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ApplyFiltersContinuation(viewModel, config, names, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ApplyFiltersContinuation lambda = (ApplyFiltersContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        MapFiltersFuelingLocationBrandsViewModel vm = viewModel;

        MapFiltersFuelingLocationBrandsState state = vm.currentState();
        FuelingLocationFilter filter = config;

        // The state is published before any brand is added to the selection, so observers of the
        // state see the new names while the selection is still as before.
        vm.getState().setValue(MapFiltersFuelingLocationBrandsState.copy(
                state, filter.getShowAllBrands(), names, 4
        ));

        // preselect the brands the filter already contains; none while no brand is stored
        List brands = FuelingLocationBrandsContentKt.brands(filter);
        // Only names present in both lists are selected: names A, B and C checked against filter
        // brands B and D add just B.
        for (Object name : names) {
            if (brands.contains((String) name)) {
                vm.getSelectedBrands().add((String) name);
            }
        }

        return UnitValue.INSTANCE;
    }
}
