// Stand-in for the Notificare SDK's push UI (the code calls it selraTo), named ig.b_2 in the code: the listener
// to a notification's presentation. The code names its members by letter only: a action
// executed, b action failed, c failed to present, d finished presenting, e presented, f will
// present.
package ig

import re.notifica.models.NotificareNotification

@Suppress("ClassName")
interface b_2 {
    fun a(action: NotificareNotification.Action, notification: NotificareNotification)

    fun b(notification: NotificareNotification, action: NotificareNotification.Action, e: Exception)

    fun c(notification: NotificareNotification)

    fun d(notification: NotificareNotification)

    fun e(notification: NotificareNotification)

    fun f(notification: NotificareNotification)
}
