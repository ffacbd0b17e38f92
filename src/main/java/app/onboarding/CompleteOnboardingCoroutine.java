/*
 * Coroutine lambda that checks the registration component's state. When getNavigateToConfirmation
 * is true, it calls setRegistered(false) and then passes onDone with
 * REGISTRATION_CONFIRMATION_HOME to d_2.U. invoke creates a fresh instance through create and runs
 * invokeSuspend with Unit, and the body returns Unit without suspending.
 */
package app.onboarding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.coroutines3.ArityContinuationLambda;

import app.functions.TwoArgFunction;

import app.navigation.SimpleDestination;

import app.support2.AppUtils2;

import app.destinations.ActivityContext;

import com.bumptech.glide.d_2;

import app.core.UnitValue;

import app.suspension.SuspendMarker;

public final class CompleteOnboardingCoroutine extends ArityContinuationLambda implements TwoArgFunction {

    public final RegistrationViewModel viewModel;
    public final ActivityContext onDone;

    public CompleteOnboardingCoroutine(final RegistrationViewModel viewModel, final ActivityContext onDone, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new CompleteOnboardingCoroutine(viewModel, onDone, continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((CompleteOnboardingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // The incoming result goes through AppUtils2.throwIfFailure before any state is read.
        AppUtils2.throwIfFailure(obj);
        // The check runs on the nested app.registration.RegistrationViewModel held by this
        // onboarding view model, not on the onboarding view model's own page state.
        final app.registration.RegistrationViewModel viewModel = this.viewModel.registrationComponentViewModel;
        if (viewModel.getState().getNavigateToConfirmation()) {
            viewModel.setRegistered(false);
            d_2.U(onDone, SimpleDestination.REGISTRATION_CONFIRMATION_HOME);
        }
        return UnitValue.INSTANCE;
    }

}
