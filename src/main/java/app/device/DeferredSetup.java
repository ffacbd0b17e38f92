/*
 * Collects the shared license plate flow from LicensePlateSource for one main view model, with a
 * FilterEventContinuation built for that view model as the collector. Following the suspend-lambda
 * shape, create makes a new instance bound to the same view model, invoke runs it, and
 * invokeSuspend starts the collection and returns whatever collect returns.
 */
package app.device;

import app.licenseplate.LicensePlateSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Class: DeferredSetup
 * Purpose:  Reads the license plate source and creates a FilterEventContinuation for the view model.
 */

public final class DeferredSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to every FilterEventContinuation this coroutine creates, and copied by create into
     * each new instance.
     */
    public final MainViewModel viewModel;
    public DeferredSetup(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeferredSetup(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and hands on what its invokeSuspend yields.
        DeferredSetup setup = (DeferredSetup) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // Unlike invoke in similar classes here, the invokeSuspend result is returned, so a
        // suspended collection reaches the caller as the suspension marker and not as Unit.
        return setup.invokeSuspend(unitValue);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i6.b_2.u(obj);

        final kotlinx.coroutines.flow.MutableSharedFlow plateFlow = LicensePlateSource.source;
        final kotlinx.coroutines.flow.MutableSharedFlow plateFlow2 = LicensePlateSource.source;
        // Returned as is, so the coroutine completes only when collect itself returns.
        return plateFlow.collect(new FilterEventContinuation(
                this.viewModel, null
        ), this);
    }
}
