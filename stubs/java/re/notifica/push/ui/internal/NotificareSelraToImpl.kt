// Stand-in for the Notificare SDK's push UI (re.notifica.push.ui.internal; the code calls it selraTo), which no
// registry serves. No notification screen is drawn: presenting tells the lifecycle listeners that
// the notification will present, was presented and has finished presenting, and an action is
// reported as executed. The listeners then do what the app does after a notification was shown.
// As a screen of the SDK's own would, the presentation comes once the calling activity's window is
// up (an activity opened by the notification asks for it in onCreate, before its content exists).
package re.notifica.push.ui.internal

import android.app.Activity
import ig.b_2
import re.notifica.models.NotificareNotification
import re.notifica.push.ui.NotificareInternalSelraTo
import re.notifica.push.ui.NotificareSelraTo
import java.util.concurrent.CopyOnWriteArrayList

object NotificareSelraToImpl : NotificareSelraTo, NotificareInternalSelraTo {
    private val listeners = CopyOnWriteArrayList<b_2>()

    override fun addLifecycleListener(listener: b_2) {
        listeners.add(listener)
    }

    override fun removeLifecycleListener(listener: b_2) {
        listeners.remove(listener)
    }

    override fun presentNotification(activity: Activity, notification: NotificareNotification) {
        activity.window.decorView.post {
            listeners.forEach { it.f(notification) }
            listeners.forEach { it.e(notification) }
            listeners.forEach { it.d(notification) }
        }
    }

    override fun presentAction(activity: Activity, notification: NotificareNotification, action: NotificareNotification.Action) {
        listeners.forEach { it.a(action, notification) }
    }
}
