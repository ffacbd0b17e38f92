/*
 * Hands a new LoadVersionContinuation for a main view model, together with that view model's
 * viewModelScope, to a helper call, then returns Unit. create binds a new instance to the same
 * view model, and invoke runs it and always reports Unit.
 */
package app.device;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Class: NavigationLauncher
 * Purpose:  Launches LoadVersionContinuation in the view model's scope.
 */

public final class NavigationLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose scope is used and which the LoadVersionContinuation is built for.
     */
    public final MainViewModel viewModel;

    public NavigationLauncher(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigationLauncher(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigationLauncher launcher = (NavigationLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // The invokeSuspend result is dropped; invoke returns Unit in every case.
        launcher.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i6.b_2.u(obj);
        // Built with a null completion, so it is not chained to this coroutine's continuation.
        LoadVersionContinuation continuation = new LoadVersionContinuation(this.viewModel, null);
        R9.E_2.z(
                ViewModelKt.getViewModelScope(this.viewModel),
                null, null,
                continuation, 3
        );
        return Unit.INSTANCE;
    }
}
