/*
 * Wraps one inbox item in a suspend block calling handleInboxItem.
 */
package app.ui

import re.notifica.inbox.models.NotificareInboxItem
import kotlinx.coroutines.CoroutineScope

fun inboxItemCoroutine(item: NotificareInboxItem): suspend CoroutineScope.() -> Unit = {
    handleInboxItem(item)
}
