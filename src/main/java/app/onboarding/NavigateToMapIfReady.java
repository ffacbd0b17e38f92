/*
 * Coroutine lambda that checks whether OnboardingViewModel's page content has navigateToMap set.
 * If so, it pops the current back stack entry through the ActivityContext's controller and then
 * passes onDone with HOME_CONTAINER to d_2.U. invoke creates a fresh instance via create and runs
 * invokeSuspend once with Unit, and the body never suspends.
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

public final class NavigateToMapIfReady extends ArityContinuationLambda implements TwoArgFunction {

    public final OnboardingViewModel viewModel;
    public final ActivityContext onDone;

    public NavigateToMapIfReady(OnboardingViewModel onboardingViewModel, ActivityContext onboardingActivityContext, Continuation continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
        this.onDone = onboardingActivityContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToMapIfReady(viewModel, onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToMapIfReady) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        // navigateToMap becomes true through OnboardingContainerState.copy whenever mask bit 8 is
        // clear, as in OnboardingClickHandler's tag 0 with mask 7.
        if (viewModel.getPageContent().navigateToMap) {
            final ActivityContext onDone = this.onDone;
            // The back stack is popped before HOME_CONTAINER is passed on, so the entry being left
            // is removed first.
            onDone.controller.popBackStack();
            d_2.U(onDone, SimpleDestination.HOME_CONTAINER);
        }
        return UnitValue.INSTANCE;
    }

}
