/*
 * Coroutine exception handler that acts only on Android API levels below 28. There it passes the
 * exception to the thread pre-handler returned by a hidden static Thread getter, found by
 * reflection. On level 28 and above handleException does nothing. The reflective lookup result is
 * cached in _preHandler, so later calls skip the search.
 */
package app.frame;

import app.charging.ui3.AbstractElement;

import coroutines.ExceptionHandler;
import coroutines.ExceptionHandlerKey;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class LegacyUncaughtHandler extends AbstractElement implements ExceptionHandler {
    /**
     * Holds this as a "not yet looked up" marker, then either the found Method or null. It is
     * volatile so other threads see the cached outcome. Threads calling at the same time before
     * the first store may each run the lookup.
     */
    private volatile Object _preHandler;

    public LegacyUncaughtHandler() {
        super(ExceptionHandlerKey.INSTANCE);
        this._preHandler = this;
    }

    @Override
    public final void handleException(Throwable th) throws IllegalAccessException, InvocationTargetException {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        Object invoke;
        if (Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            Method method;
            // A cached null means an earlier lookup failed, so no reflection is retried and
            // nothing is invoked.
            if (obj != this) {
                method = (Method) obj;
            } else {
                // Look up the hidden pre-handler getter once and cache the result
                method = null;
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // The method is accepted only if it is public and static, because it is
                    // invoked with a null receiver.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    }
                } catch (Throwable unused) {
                    // getter not available on this platform
                }
                this._preHandler = method;
            }
            // Any invocation failure is not caught here; it propagates through the declared
            // IllegalAccessException or InvocationTargetException.
            invoke = method != null ? method.invoke(null, new Object[0]) : null;
            // A null result or one of another type fails this test, so the exception is then
            // dropped.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            } else {
                uncaughtExceptionHandler = null;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
