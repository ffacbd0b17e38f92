// Stand-in for the Notificare SDK's inbox (re.notifica.inbox), which no registry serves: takes the broadcasts that
// put a received notification into the inbox and that mark an inbox item as read.
package re.notifica.inbox

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import re.notifica.inbox.internal.NotificareInboxImpl
import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.models.NotificareNotification
import java.util.Date

class NotificareInboxSystemReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "re.notifica.inbox.intent.action.NotificationReceived" -> {
                @Suppress("DEPRECATION")
                val notification = intent.getParcelableExtra<NotificareNotification>("re.notifica.intent.extra.Notification") ?: return
                val bundle = intent.getBundleExtra("re.notifica.inbox.intent.extra.InboxBundle") ?: return
                val id = bundle.getString("inboxItemId") ?: return
                // An item sent as not visible is kept out of the inbox.
                if (bundle.getBoolean("inboxItemVisible", true).not()) return
                NotificareInboxImpl.add(
                    NotificareInboxItem(
                        id,
                        notification,
                        bundle.longOrNull("inboxItemTime")?.let(::Date) ?: notification.time,
                        false,
                        bundle.longOrNull("inboxItemExpires")?.let(::Date),
                    )
                )
            }
            "re.notifica.inbox.intent.action.MarkItemAsRead" -> {
                val id = intent.getStringExtra("re.notifica.inbox.intent.extra.InboxItemId") ?: return
                NotificareInboxImpl.markAsRead(id)
            }
        }
    }

    private fun Bundle.longOrNull(key: String): Long? = if (containsKey(key) && get(key) != null) getLong(key) else null
}
