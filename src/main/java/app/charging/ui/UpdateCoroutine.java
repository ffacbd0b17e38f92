/*
 * Suspend lambda that replaces the view model's UI state with a copy carrying new sections and
 * items lists. invoke builds a fresh instance through create and runs invokeSuspend at once. That
 * body sets the state without suspending and returns UnitValue.INSTANCE.
 */
package app.charging.ui;

import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.support2.AppUtils2;
import common.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.List;

public final class UpdateCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final List items;
    /**
     * The public constructor copies this into a new ArrayList, so later changes to the caller's
     * list do not reach the state; items is kept by reference.
     */
    public final ArrayList sections;
    public final SavedLocationsViewModel viewModel;

    public UpdateCoroutine(SavedLocationsViewModel savedLocationsViewModel, ArrayList arrayList, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = savedLocationsViewModel;
        this.sections = arrayList;
        this.items = list;
    }

    /** The lambda of the view model's lists, before it is run. */
    public UpdateCoroutine(SavedLocationsViewModel savedLocationsViewModel, List sections, List list) {
        this(savedLocationsViewModel, new ArrayList(sections), list, null);
    }

    @Override // app.coroutines3.ArityContinuationLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and the same sections and items references are reused
        // rather than copied again.
        return new UpdateCoroutine(this.viewModel, this.sections, this.items, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.coroutines3.ArityContinuationLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the state is touched.
        AppUtils2.throwIfFailure(obj);
        SavedLocationsViewModel savedLocationsViewModel = this.viewModel;
        savedLocationsViewModel.setUiState(SavedLocationsState.copy(savedLocationsViewModel.getUiState(), false, false, this.sections, this.items, null, 35));
        return UnitValue.INSTANCE;
    }
}
