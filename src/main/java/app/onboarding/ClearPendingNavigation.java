/*
 * Coroutine lambda that consumes a pending map navigation on RegistrationViewModel. When
 * pageContentState holds navigateToMap true, it replaces the state with a false one and dispatches
 * a DispatchLambda to the ActivityContext. It pairs with MarkRegistrationShownAction, which sets
 * that flag to true. invoke builds a fresh instance through create and runs its body once with
 * Unit, and the body finishes without suspending.
 */
package app.onboarding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.coroutines3.ArityContinuationLambda;

import app.functions.TwoArgFunction;

import app.support2.AppUtils2;

import app.destinations.ActivityContext;

import app.core.UnitValue;

import serialization.internal.DispatchLambda;

import androidx.compose.runtime.MutableState;

import app.suspension.SuspendMarker;

public final class ClearPendingNavigation extends ArityContinuationLambda implements TwoArgFunction {
    public final RegistrationViewModel viewModel;
    public final ActivityContext onDone;

    public ClearPendingNavigation(RegistrationViewModel viewModel, ActivityContext onDone, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearPendingNavigation(viewModel, onDone, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ClearPendingNavigation) create((CoroutineScope) value, (Continuation) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspend = SuspendMarker.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        MutableState pageContent = viewModel.pageContentState;
        if (((OnboardingAuthenticationUiState) pageContent.getValue()).navigateToMap) {
            pageContent.getValue();
            // The flag is cleared before dispatching, so if this body runs again while the state
            // is unchanged it finds false and does not dispatch a second time.
            pageContent.setValue(new OnboardingAuthenticationUiState(false));
            DispatchLambda dispatchLambda = new DispatchLambda(2);
            onDone.dispatch(dispatchLambda);
        }
        return UnitValue.INSTANCE;
    }
}
