/*
 * Suspend lambda that, once started in a coroutine scope, launches two child jobs there and then
 * finishes. RefreshPlacesContinuation runs on the IO dispatcher, and SyncPlacesContinuation is
 * launched with no dispatcher given. create makes a fresh copy bound to the scope, invoke runs
 * create then invokeSuspend, and invokeSuspend does the launching. It never suspends or waits, so
 * the two jobs may run concurrently and finish in either order.
 */
package app.charging.ui;

import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.support2.AppUtils2;
import common.UnitValue;
import coroutines.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import coroutines.IoDispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import dispatchers.IoDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyncCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    /**
     * Set only by create to the scope the lambda is started in. invokeSuspend casts it and
     * launches into it, so it is null on an instance not built through create.
     */
    public Object scope;
    public final SavedLocationsViewModel viewModel;

    public SyncCoroutine(SavedLocationsViewModel savedLocationsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = savedLocationsViewModel;
    }

    /** The lambda of the view model, before it is run. */
    public SyncCoroutine(SavedLocationsViewModel savedLocationsViewModel) {
        this(savedLocationsViewModel, null);
    }

    @Override // app.coroutines3.ArityContinuationLambda
    public final Continuation create(Object obj, Continuation continuation) {
        SyncCoroutine syncCoroutine = new SyncCoroutine(this.viewModel, continuation);
        syncCoroutine.scope = obj;
        return syncCoroutine;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.coroutines3.ArityContinuationLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value is a failure, before any job is launched.
        AppUtils2.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineDispatcher coroutineContextHolder = IoDispatchers.INSTANCE;
        CoroutineBuildersKt.launch(coroutineScope, IoDispatcher.INSTANCE, null, new RefreshPlacesContinuation(this.viewModel, null), 2);
        CoroutineBuildersKt.launch(coroutineScope, null, null, new SyncPlacesContinuation(this.viewModel, null), 3);
        return UnitValue.INSTANCE;
    }
}
