package app.ui

import analytics.AnalyticsEventManager
import re.notifica.Notificare
import re.notifica.inbox.ktx.inbox
import re.notifica.inbox.models.NotificareInboxItem

/** The inbox list that AnalyticsViewModel holds: the items, and whether they are still loading. */
data class ProductDTO(
    val items: List<NotificareInboxItem>,
    val isLoading: Boolean,
)

/** The items of the Notificare inbox, newest first, for the inbox list. */
@Suppress("UnusedReceiverParameter")
fun AnalyticsEventManager.getEvents(): List<NotificareInboxItem> = Notificare.inbox().items

suspend fun markAllInboxItemsAsRead() = Notificare.inbox().markAllAsRead()

suspend fun clearInbox() = Notificare.inbox().clear()

/** An item that the user opens is read from then on. */
suspend fun handleInboxItem(item: NotificareInboxItem) = Notificare.inbox().markAsRead(item)
