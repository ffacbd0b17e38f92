// Stand-in for the Notificare SDK's push module (re.notifica.push.models), which no registry serves: what an
// opened-notification intent carried.
package re.notifica.push.models

import re.notifica.models.NotificareNotification

data class NotificareNotificationOpenedIntentResult(val notification: NotificareNotification)

data class NotificareNotificationActionOpenedIntentResult(
    val notification: NotificareNotification,
    val action: NotificareNotification.Action,
)
