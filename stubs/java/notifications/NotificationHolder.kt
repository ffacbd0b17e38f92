// Stand-in for the Notificare SDK's push UI: the screen that presents a notification, as its lifecycle
// notifier (notifications.LifecycleNotifier) reads it; it holds the notification only, since no
// notification screen is drawn.
package notifications

import re.notifica.models.NotificareNotification

class NotificationHolder(@JvmField val notification: NotificareNotification)
