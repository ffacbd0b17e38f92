/*
 * Coroutine body that returns the brands view model to showing all brands: create copies the
 * captured view model and reset flag onto a new continuation, and invoke runs that copy
 * immediately with Unit, with no suspension.
 */
package app.mapfilters;

import kotlin.coroutines.Continuation;
import app.functions.TwoArgFunction;
import app.coroutines3.ArityContinuationLambda;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import values.UnitValue;

public final class ClearFiltersContinuation
        extends ArityContinuationLambda
        implements TwoArgFunction {

    public final MapFiltersFuelingLocationBrandsViewModel viewModel;
    public final boolean shouldReset;

    public ClearFiltersContinuation(MapFiltersFuelingLocationBrandsViewModel vm, boolean shouldReset, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vm;
        this.shouldReset = shouldReset;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ClearFiltersContinuation(viewModel, shouldReset, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ClearFiltersContinuation lambda = (ClearFiltersContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        MapFiltersFuelingLocationBrandsViewModel vm = viewModel;
        // Nothing happens unless both conditions hold: with shouldReset false, or when all brands
        // are already shown, the state and selection are left untouched, so a repeated call
        // changes nothing.
        if (!vm.currentState().getShowAllBrands() && shouldReset) {
            vm.getState().setValue(MapFiltersFuelingLocationBrandsState.copy(vm.currentState(), true, null, 6));
            // Clearing follows the state change, pairing the all-brands state with an empty
            // selection.
            vm.getSelectedBrands().clear();
        }
        return UnitValue.INSTANCE;
    }
}
