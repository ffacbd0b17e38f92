// Stand-in for the Notificare SDK's push UI (re.notifica.push.ui.internal; the code calls it selraTo), which no
// registry serves. No notification screen is drawn: presenting tells the lifecycle listeners that
// the notification will present, was presented and has finished presenting, and an action is
// reported as executed. The listeners then do what the app does after a notification was shown;
// that it was presented they hear through the SDK's lifecycle notifier in the tree
// (notifications.LifecycleNotifier). The listeners are held weakly, as the SDK holds them.
// As a screen of the SDK's own would, the presentation comes once the calling activity's window is
// up (an activity opened by the notification asks for it in onCreate, before its content exists).
package re.notifica.push.ui.internal

import android.app.Activity
import lifecycle.LifecycleListener
import java.lang.ref.WeakReference
import notifications.LifecycleNotifier
import notifications.NotificationHolder
import re.notifica.models.NotificareNotification
import re.notifica.push.ui.NotificareInternalSelraTo
import re.notifica.push.ui.NotificareSelraTo
import java.util.concurrent.CopyOnWriteArrayList

object NotificareSelraToImpl : NotificareSelraTo, NotificareInternalSelraTo {
    override val lifecycleListeners = CopyOnWriteArrayList<WeakReference<LifecycleListener>>()

    private val listeners get() = lifecycleListeners.mapNotNull { it.get() }

    override fun addLifecycleListener(listener: LifecycleListener) {
        lifecycleListeners.add(WeakReference(listener))
    }

    override fun removeLifecycleListener(listener: LifecycleListener) {
        lifecycleListeners.removeAll { it.get() == null || it.get() == listener }
    }

    override fun presentNotification(activity: Activity, notification: NotificareNotification) {
        activity.window.decorView.post {
            listeners.forEach { it.f(notification) }
            LifecycleNotifier(NotificationHolder(notification), 0).run()
            listeners.forEach { it.d(notification) }
        }
    }

    override fun presentAction(activity: Activity, notification: NotificareNotification, action: NotificareNotification.Action) {
        listeners.forEach { it.a(action, notification) }
    }
}
