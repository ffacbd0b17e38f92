// Stand-in for the Notificare SDK's push UI (re.notifica.push.ui; the code calls it selraTo), which no registry
// serves: presents notifications and their actions.
package re.notifica.push.ui

import android.app.Activity
import lifecycle.LifecycleListener
import java.lang.ref.WeakReference
import re.notifica.models.NotificareNotification

interface NotificareSelraTo {
    fun addLifecycleListener(listener: LifecycleListener)

    fun removeLifecycleListener(listener: LifecycleListener)

    fun presentNotification(activity: Activity, notification: NotificareNotification)

    fun presentAction(activity: Activity, notification: NotificareNotification, action: NotificareNotification.Action)
}

/** The push UI as the SDK's other modules see it: its lifecycle listeners, held weakly. */
interface NotificareInternalSelraTo {
    val lifecycleListeners: List<WeakReference<LifecycleListener>>
}
