package app.inbox

import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import re.notifica.inbox.internal.database.InboxDatabase_Impl
import sf.k
import v2.M_2
import v2.f_2

/** Marks the stored inbox item with the given id as read. */
suspend fun CoroutineScope.markItemAsRead(itemId: String) {
    val roomExecutor = f_2.a_4
    try {
        k.a
        val dao = D0.c_2.Q().database.y()
        M_2.i
        val query = f_2.a(1, "SELECT * FROM inbox WHERE id = ? LIMIT 1")
        query.y(1, itemId)
        val signal = CancellationSignal()
        val item = roomExecutor.j(dao.a as InboxDatabase_Impl, signal, Lf.b_2(dao, query, 1)) as Mf.a_2?
        if (item == null) {
            Jf.a_2.a.f("Unable to find item '$itemId' in the local database.", null)
            return
        }

        item.e = true

        k.a
        val updateDao = D0.c_2.Q().database.y()
        // The item is read and written back in two separate calls.
        roomExecutor.k(updateDao.a as InboxDatabase_Impl, true, Lf.f_2(updateDao, item, 1))
    } catch (e: Exception) {
        Jf.a_2.a.b("Failed to mark item '$itemId' as read.", e)
    }

}
