/*
 * Coroutine body that counts how many SaveableLocation entries in a captured list are favourites
 * and then replaces the SaveLocationViewModel state with one of two copies, depending on whether
 * fewer than three are favourites. invoke builds a fresh instance through create and runs its body
 * immediately with Unit.
 */
package app.presentation.injection;

import app.location.SaveableLocation;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.coroutines3.ArityContinuationLambda;

import app.functions.TwoArgFunction;

import app.lang.UnitValue;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support2.AppUtils2;

public final class CountActiveEntriesContinuation extends ArityContinuationLambda implements TwoArgFunction {
    public final SaveLocationViewModel viewModel;
    public final List locations;

    public CountActiveEntriesContinuation(SaveLocationViewModel saveLocationViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = saveLocationViewModel;
        this.locations = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountActiveEntriesContinuation(this.viewModel, this.locations, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never returns COROUTINE_SUSPENDED, so the count and the state update both
        // finish before invoke returns Unit.
        CountActiveEntriesContinuation continuation = (CountActiveEntriesContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        List entries = this.locations;
        int count = 0;
        boolean isCollection = entries instanceof Collection;
        // An empty list skips the loop and leaves count at 0, which takes the first branch below.
        if (!isCollection || !entries.isEmpty()) {
            for (Object element : entries) {
                // count rises only for entries whose isFavourite is true. If it wrapped past
                // Integer.MAX_VALUE it would go negative, and throwCountOverflow throws instead.
                // Each element is cast to SaveableLocation, so any other element type throws
                // ClassCastException.
                if (((SaveableLocation) element).isFavourite && (count = count + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        SaveLocationViewModel saveLocationViewModel = this.viewModel;
        // With 0, 1 or 2 favourites the copy receives the flags false, true, true, false; with
        // three or more all four flags are false. The null and 115 arguments are the same in both
        // calls. For example, five locations with two favourites give count 2 and the first copy.
        saveLocationViewModel.setState(count < 3 ? SaveLocationState.copy(saveLocationViewModel.getState(), null, false, true, true, false, 115) : SaveLocationState.copy(saveLocationViewModel.getState(), null, false, false, false, false, 115));
        return UnitValue.INSTANCE;
    }
}
