package app.mapview;

import fueling.SyncFuelingCoroutine;

import plugins.MapPlugin;

/**
 * A plugin that ignores every call. Use it where a MapPlugin is required but nothing should
 * happen.
 */
public final class NoOpInitializer implements MapPlugin {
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
