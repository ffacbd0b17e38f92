/*
 * Coroutine block that calls stopTracking on a MapHandler supplied at construction. It does not
 * touch the map view model or its state.
 */
package app.map;

import Y4.MapHandler;

public final class StopLocationTracking extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The only captured value. create passes it into each new instance.
     */
    public final MapHandler mapHandler;

    public StopLocationTracking(MapHandler mapHandler, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mapHandler = mapHandler;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StopLocationTracking(this.mapHandler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is ignored. invoke runs invokeSuspend at once and returns the Unit
        // value whatever that call yields.
        StopLocationTracking newState = (StopLocationTracking) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        this.mapHandler.stopTracking();
        return r9.C_2.a;
    }
}
