/*
 * Loads one inbox row by id through the shared query executor, sets its opened flag and saves the
 * entity back on the same executor. A missing row only logs a warning; exceptions from either step
 * are logged as errors instead of reaching the caller.
 */
package app.inbox

import android.os.CancellationSignal
import app.inbox.database.InboxQueryCallable
import app.inbox.database.InboxSaveCallable
import database.QueryRunner
import kotlinx.coroutines.CoroutineScope
import re.notifica.Notificare
import re.notifica.inbox.ktx.inbox

/** Marks the stored inbox item with the given id as read. */
suspend fun CoroutineScope.markItemAsRead(itemId: String) {
    val roomExecutor = QueryRunner.executor
    try {
        val dao = Notificare.inbox().database.inboxDao()
        val query = QueryRunner.acquireQuery(1, "SELECT * FROM inbox WHERE id = ? LIMIT 1")
        query.bindString(1, itemId)
        val signal = CancellationSignal()
        val item = roomExecutor.execute(dao.database, signal, InboxQueryCallable(dao, query, 1)) as InboxItemEntity?
        if (item == null) {
            Notificare.inbox().logger.warning("Unable to find item '$itemId' in the local database.", null)
            return
        }

        // Only the loaded copy changes here; the save below is what persists it.
        item.opened = true

        val updateDao = Notificare.inbox().database.inboxDao()
        roomExecutor.execute(updateDao.database, true, InboxSaveCallable(updateDao, item, 1))
    } catch (e: Exception) {
        Notificare.inbox().logger.error("Failed to mark item '$itemId' as read.", e)
    }

}
