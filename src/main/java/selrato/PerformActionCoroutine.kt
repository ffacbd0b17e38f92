/*
 * Runs one notification action from an activity and posts lifecycle notifiers to the main-thread
 * handler. Callback actions with either of two flags set go to the notification activity. Other
 * actions go to a newly created handler. Any exception posts an ActionFailureNotifier.
 */
package selrato

import android.app.Activity
import android.content.Intent
import core.NotificareHolder
import events.ActionFailureNotifier
import app.notification.ActionLifecycleNotifier
import re.notifica.models.NotificareNotification
import re.notifica.push.ui.internal.NotificareSelraToImpl
import app.handler.MainThreadHandler

internal suspend fun performAction(
    action: NotificareNotification.Action,
    notification: NotificareNotification,
    activity: Activity,
) {
    try {
        MainThreadHandler.get().post(ActionLifecycleNotifier(notification, action, 2))

        // Starts the activity with the notification and action as extras, limited to this app's
        // package. The (0, 0) transition turns off the window animation.
        if (action.a == "re.notifica.action.Callback" && (action.d || action.e)) {
            activity.startActivity(
                Intent(NotificareHolder.context(), NotificareSelraToImpl.notificationActivity)
                    .putExtra("re.notifica.intent.extra.Notification", notification)
                    .putExtra("re.notifica.intent.extra.Action", action)
                    .setPackage(NotificareHolder.context().packageName)
            )

            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, 0)

            return
        }

        val actionHandler = NotificareSelraToImpl.createActionHandler(activity, notification, action)
        // If no handler can be created for this action, it logs and posts a different notifier,
        // then stops.
        if (actionHandler == null) {
            SelraToModule.logger.log("Unable to create an action handler for '${action.a}'.", null)
            MainThreadHandler.get().post(ActionLifecycleNotifier(action, notification))
            return
        }

        actionHandler.execute()
    } catch (e: Exception) {
        MainThreadHandler.get().post(ActionFailureNotifier(notification, action, e, 1))
    }
}
