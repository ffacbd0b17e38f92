package app.mapview;

import app.ui.SyncFuelingCoroutine;

import app.map2.MapInitializer;

/**
 * A plugin that ignores every call. Use it where a MapInitializer is required but nothing should
 * happen.
 */
public final class NoOpInitializer implements MapInitializer {
    @Override
    public final void release() {
        // do nothing
    }

    @Override
    public final void attach(SyncFuelingCoroutine mapView) {
        // do nothing
    }

    @Override
    public final void initialize() {
        // do nothing
    }
}
