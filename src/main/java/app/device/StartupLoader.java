/*
 * Starts seven startup tasks of a main view model from one coroutine scope: onboarding sync, the
 * navigation launcher, charging locations, fueling refresh, fueling fetch, car wash locations and
 * an updates wait. Each task is a coroutine object built with a null completion and handed, with
 * the scope saved in create, to the same helper call, which yields a Deferred. The seven Deferred
 * values are gathered into a list that is dropped, and the body returns Unit without awaiting any
 * of them.
 */
package app.device;

import kotlinx.coroutines.Deferred;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Class: StartupLoader
 * Purpose:  Starts the startup coroutines of the main view model concurrently in the given scope.
 */

public final class StartupLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    /**
     * The CoroutineScope passed to create; it stays null on an instance made only through the
     * constructor.
     */
    public Object scope;
    public StartupLoader(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartupLoader loader = new StartupLoader(this.viewModel, continuation);
        // Needed because invokeSuspend receives only the unit value and must read the scope from
        // this field.
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupLoader loader = (StartupLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        loader.invokeSuspend(unitValue);
        // invoke returns Unit in every case, whatever invokeSuspend produced.
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i6.b_2.u(obj);
        // All seven tasks get this same scope.
        CoroutineScope coroutineScope = ((CoroutineScope) this.scope);
        OnboardingSyncCoroutine continuation = new OnboardingSyncCoroutine(this.viewModel, null);
        Deferred async = R9.E_2.f(
                coroutineScope,
                null, continuation, 3
        );
        Deferred async2;
        Deferred async3;
        Deferred async4;
        Deferred async5;
        Deferred async6;
        Deferred async7;
        NavigationLauncher continuation2 = new NavigationLauncher(
                this.viewModel,
                null
        );
        async2 = R9.E_2.f(
                coroutineScope, null, continuation2, 3
        );
        ChargingLocationsCoroutine continuation3 = new ChargingLocationsCoroutine(
                this.viewModel,
                null
        );
        async3 = R9.E_2.f(
                coroutineScope, null, continuation3, 3
        );
        FuelingLocationsRefreshCoroutine continuation4 = new FuelingLocationsRefreshCoroutine(
                this.viewModel,
                null
        );
        async4 = R9.E_2.f(
                coroutineScope, null, continuation4, 3
        );
        FuelingLocationsFetchCoroutine continuation5 = new FuelingLocationsFetchCoroutine(
                this.viewModel,
                null
        );
        async5 = R9.E_2.f(
                coroutineScope, null, continuation5, 3
        );
        CarwashLocationsCoroutine continuation6 = new CarwashLocationsCoroutine(
                this.viewModel,
                null
        );
        async6 = R9.E_2.f(
                coroutineScope, null, continuation6, 3
        );
        AwaitUpdatesContinuation continuation7 = new AwaitUpdatesContinuation(
                this.viewModel,
                null
        );
        async7 = R9.E_2.f(
                coroutineScope, null, continuation7, 3
        );
        // The list is not kept and no Deferred is awaited, so the body returns as soon as all
        // seven calls return.
        CollectionsKt.listOf(new Deferred[]{async, async2, async3, async4, async5, async6, async7});
        return Unit.INSTANCE;
    }
}
