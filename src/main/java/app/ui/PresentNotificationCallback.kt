/*
 * Callback for a notification request: on success it presents the item's stored notification, not
 * the received result, but only when an activity is present. Failures are ignored.
 */
package app.ui

import android.app.Activity

import re.notifica.NotificareCallback
import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.models.NotificareNotification
import re.notifica.push.ui.internal.NotificareSelraToImpl

class PresentNotificationCallback(
    val activity: Activity?,
    val item: NotificareInboxItem,
) : NotificareCallback<NotificareNotification> {
    override fun onSuccess(result: NotificareNotification) {
        activity?.let { NotificareSelraToImpl.presentNotification(it, item.notification) }
    }

    override fun onFailure(e: Exception) {}
}
