// Stand-in for the Notificare SDK's push UI (the code calls it selraTo): the listener to a notification's
// presentation, lifecycle.LifecycleListener, which the app's listener implements. The code
// names its members by letter only: a action executed, b action failed, c failed to present, d
// finished presenting, e presented, f will present.
package lifecycle

import re.notifica.models.NotificareNotification

interface LifecycleListener {
    fun a(action: NotificareNotification.Action, notification: NotificareNotification)

    fun b(notification: NotificareNotification, action: NotificareNotification.Action, e: Exception)

    fun c(notification: NotificareNotification)

    fun d(notification: NotificareNotification)

    fun e(notification: NotificareNotification)

    fun f(notification: NotificareNotification)
}
