// Stand-in for the Notificare SDK's inbox (re.notifica.inbox.internal), which no registry serves. The inbox is
// kept in memory, newest first; expired items are left out, and the badge counts the unopened
// ones. Items come in through NotificareInboxSystemReceiver, as notifications arrive.
package re.notifica.inbox.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import re.notifica.inbox.models.NotificareInboxItem
import java.util.Date

object NotificareInboxImpl {
    private val stored = mutableListOf<NotificareInboxItem>()
    private val badge = MutableLiveData(0)

    val observableBadge: LiveData<Int>
        get() = badge

    val items: List<NotificareInboxItem>
        get() = synchronized(stored) {
            val now = Date()
            stored.filter { it.expires == null || it.expires.after(now) }.sortedByDescending { it.time }
        }

    internal fun add(item: NotificareInboxItem) = update {
        stored.removeAll { it.id == item.id }
        stored.add(item)
    }

    internal fun markAsRead(id: String) = update {
        val index = stored.indexOfFirst { it.id == id }
        if (index >= 0) stored[index] = stored[index].copy(opened = true)
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun markAsRead(item: NotificareInboxItem) = markAsRead(item.id)

    @Suppress("RedundantSuspendModifier")
    suspend fun markAllAsRead() = update {
        stored.replaceAll { it.copy(opened = true) }
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun remove(item: NotificareInboxItem) = update {
        stored.removeAll { it.id == item.id }
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun clear() = update {
        stored.clear()
    }

    private fun update(change: () -> Unit) {
        synchronized(stored) { change() }
        badge.postValue(items.count { !it.opened })
    }
}
