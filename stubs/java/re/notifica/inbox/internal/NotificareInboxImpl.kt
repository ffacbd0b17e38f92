// Stand-in for the Notificare SDK's inbox (re.notifica.inbox.internal), which no registry serves. The inbox is
// kept in memory, newest first (the later arrival first within one instant); expired items are left out, and the badge counts the unopened
// ones. Items come in through NotificareInboxSystemReceiver, as notifications arrive. Once
// Notificare.launch has opened the SDK's Room storage (the tree's InboxDatabase and its DAO), every
// change is written to it in order, and the stored items are what the inbox starts with.
package re.notifica.inbox.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.inbox.InboxItemEntity
import app.inbox.database.InboxDaoImpl
import app.inbox.markItemAsRead
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import re.notifica.inbox.internal.database.InboxDatabase
import re.notifica.inbox.models.NotificareInboxItem
import java.util.Date

object NotificareInboxImpl {
    private val stored = mutableListOf<NotificareInboxItem>()
    private val badge = MutableLiveData(0)
    private val mainThread = Handler(Looper.getMainLooper())
    private val storage = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    private val order = Mutex()
    private var dao: InboxDaoImpl? = null

    val logger = Logger("NotificareInbox")

    lateinit var database: InboxDatabase
        private set

    val observableBadge: LiveData<Int>
        get() = badge

    val items: List<NotificareInboxItem>
        get() = synchronized(stored) {
            val now = Date()
            stored.asReversed().filter { it.expires == null || it.expires.after(now) }.sortedByDescending { it.time }
        }

    /**
     * Opens the inbox's database and loads what it holds once the changes queued before are written;
     * the SDK does this as it launches, so a launch starts from the stored inbox alone (items that
     * arrive meanwhile stay).
     */
    internal fun open(context: Context) {
        // The steps already queued run first; the database closes after them.
        write { database.close() }
        update { stored.clear() }
        database = Room.databaseBuilder(context, InboxDatabase::class.java, "notificare_inbox.db").build()
        dao = database.inboxDao()
        write {
            val kept = getItems().filter { it.visible }
                .map { NotificareInboxItem(it.id, it.notification, it.time, it.opened, it.expires) }
            update { stored.addAll(kept.filter { item -> stored.none { it.id == item.id } }) }
        }
    }

    internal fun add(item: NotificareInboxItem) {
        update {
            stored.removeAll { it.id == item.id }
            stored.add(item)
        }
        write { insert(InboxItemEntity(item.id, item.notification.id, item.notification, item.time, item.opened, item.expires, true)) }
    }

    internal fun markAsRead(id: String) {
        update {
            val index = stored.indexOfFirst { it.id == id }
            if (index >= 0) stored[index] = stored[index].copy(opened = true)
        }
        write { coroutineScope { markItemAsRead(id) } }
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun markAsRead(item: NotificareInboxItem) = markAsRead(item.id)

    @Suppress("RedundantSuspendModifier")
    suspend fun markAllAsRead() {
        update { stored.replaceAll { it.copy(opened = true) } }
        write { markAllAsRead() }
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun remove(item: NotificareInboxItem) {
        update { stored.removeAll { it.id == item.id } }
        write { remove(item.id) }
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun clear() {
        update { stored.clear() }
        write { clear() }
    }

    /**
     * Each change posts its own count to the main thread: LiveData.postValue posts only while no
     * earlier value waits, so one post lost with a torn-down main looper would stop the badge.
     */
    private fun update(change: () -> Unit) {
        synchronized(stored) { change() }
        val unread = items.count { !it.opened }
        mainThread.post { badge.value = unread }
    }

    /** Runs [step] on the stored inbox once the database is open, each step after the one before it. */
    private fun write(step: suspend InboxDaoImpl.() -> Unit) {
        val opened = dao ?: return
        storage.launch {
            try {
                order.withLock { opened.step() }
            } catch (e: Exception) {
                logger.error("Failed to update the stored inbox.", e)
            }
        }
    }
}
