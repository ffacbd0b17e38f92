/*
 * Receives notification events for the main activity through LifecycleListener. Callbacks a, b, c,
 * e and f each hand a fixed message to a_2.a.a, and only b also passes the failure exception.
 * Callback d routes the user. A notification whose service extra is "parking" sets the view
 * model's destination. Any other notification passes the inbox destination to d_2.U, together with
 * a value built from the activity's nav controller.
 */
package app.device

import navigation.Destination
import app.navigation.MiscDestination
import com.bumptech.glide.d_2
import lifecycle.LifecycleListener
import selrato.a_2
import nl.qualadex.one.presentation.MainActivity
import re.notifica.models.NotificareNotification

internal class MainNotificationListener(private val activity: MainActivity) : LifecycleListener {

    override fun a(action: NotificareNotification.Action, notification: NotificareNotification) =
        a_2.a.a("Action executed, please override onActionExecuted if you want to receive these events.", null)

    override fun b(
        notification: NotificareNotification, action: NotificareNotification.Action, e: Exception
    ) = a_2.a.a(
        "Action failed to execute, please override onActionFailedToExecute if you want to receive these events.", e
    )

    override fun c(notification: NotificareNotification) =
        a_2.a.a("Notification failed to present, please override onNotificationFailedToPresent if you want to receive these events.", null)

    override fun d(notification: NotificareNotification) {
        val source = c8.b_2(activity.navHostController)
        // Only a String value is kept, so a missing key or a non-string value gives null and falls
        // to the else branch.
        val service = notification.extra["service"]?.takeIf { it is String }
        if (service == "parking") {
            // The destination goes into the view model's UI state through a copy of the current
            // state, not straight to the nav controller.
            activity.viewModel.setDestination(Destination.Parking)

        }
        else {
            // For example, a service extra of "fuel" or none at all ends up here.
            d_2.U(source, MiscDestination.INBOX)
        }
    }

    override fun e(notification: NotificareNotification) =
        a_2.a.a("Notification presented, please override onNotificationPresented if you want to receive these events.", null)

    override fun f(notification: NotificareNotification) =
        a_2.a.a("Notification will present, please override onNotificationWillPresent if you want to receive these events.", null)

}
