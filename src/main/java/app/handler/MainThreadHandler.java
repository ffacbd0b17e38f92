package app.handler;

import android.os.Handler;

import app.support2.AppUtils;
import r9.p_2;

public abstract class MainThreadHandler {
    // Created on first access
    public static final p_2 mainHandler = AppUtils.createLazy(HandlerInitializer.INSTANCE);

    public static final Handler getMainHandler() {
        // Throws ClassCastException if the lazily created value isn't a Handler.
        return (Handler) mainHandler.getValue();
    }
}
