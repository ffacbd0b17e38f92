/*
 * A Runnable that walks the lifecycle listener list from UiHelpersKt.getSelraToInternal() and
 * hands the owner's notification to each listener that is still alive. The kind given at
 * construction picks e for 0 and c for any other value.
 */
package notifications;

import app.device.MainNotificationListener;

import app.util.UiHelpersKt;

import java.lang.ref.WeakReference;
import java.util.List;

import lifecycle.LifecycleListener;

import push.PushUi;

public final class LifecycleNotifier implements Runnable {
    public final NotificationHolder owner;
    public final int kind;
    public LifecycleNotifier(NotificationHolder owner, int kind) {
        this.owner = owner; this.kind = kind;
    }
    @Override public void run() {
        if (kind == 0) {
            // Read only; the value stays unused.
            PushUi instance = PushUi.INSTANCE;
            // Entries are weak references, so listeners already collected return null and are
            // skipped; each live one must be a MainNotificationListener because it is cast without
            // a check.
            for (WeakReference<LifecycleListener> reference : (List<WeakReference<LifecycleListener>>) UiHelpersKt.getSelraToInternal().getLifecycleListeners()) {
                LifecycleListener listener = reference.get();
                if (listener != null) {
                    ((MainNotificationListener) listener).e(owner.notification);
                }
            }
        } else {
            PushUi instance = PushUi.INSTANCE;
            for (WeakReference<LifecycleListener> reference : (List<WeakReference<LifecycleListener>>) UiHelpersKt.getSelraToInternal().getLifecycleListeners()) {
                LifecycleListener listener = reference.get();
                if (listener != null) {
                    ((MainNotificationListener) listener).c(owner.notification);
                }
            }
        }
    }
}
