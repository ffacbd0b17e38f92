package app.ui

import R9.B_2
import re.notifica.inbox.models.NotificareInboxItem

/**
 * The item is captured now, but handleInboxItem runs only when the lambda is invoked.
 */
fun inboxItemCoroutine(item: NotificareInboxItem): suspend B_2.() -> Unit = {
    handleInboxItem(item)
}
