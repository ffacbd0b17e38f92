package app.map;

import Y4.MapHandler;

/**
 * Calls stopTracking on the map handler it was built with.
 */
public final class StopLocationTracking extends x9.i_2 implements F9.e_2 {

    public final MapHandler mapHandler;

    public StopLocationTracking(MapHandler mapHandler, v9.d_2 continuation) {
        super(2, continuation);
        this.mapHandler = mapHandler;
    }

    @Override
    public final v9.d_2 create(Object obj, v9.d_2 continuation) {
        // The scope argument is dropped, so every run stops the same handler.
        return new StopLocationTracking(this.mapHandler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StopLocationTracking newState = (StopLocationTracking) create((R9.B_2) obj, (v9.d_2) continuation);
        r9.C_2 unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        // Returns Unit even if invokeSuspend returned something else.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w9.a_2 suspended = w9.a_2.COROUTINE_SUSPENDED;
        i6.b_2.u(result);
        this.mapHandler.stopTracking();
        return r9.C_2.a;
    }
}
