package app.inbox.database

import androidx.room.RoomSQLiteQuery
import app.inbox.InboxItemEntity
import database.QueryRunner
import re.notifica.inbox.internal.database.InboxDatabase_Impl

/**
 * The inbox DAO as Room generates it (re.notifica.inbox.internal.database.dao.InboxDao): its
 * adapters and shared statements, and its operations, each running the callable that does it on
 * Room's executors.
 */
class InboxDaoImpl(@JvmField val database: InboxDatabase_Impl) {
    /** The SDK's type converters; the adapters write the notification through its JSON adapter. */
    @JvmField
    var converters: Any? = null

    @JvmField
    val insertAdapter = InboxInsertAdapter(this, database, 0)

    @JvmField
    val updateAdapter = InboxUpdateAdapter(this, database)

    @JvmField
    val updateStatement = SharedStatement(database, 0)

    @JvmField
    val clearStatement = SharedStatement(database, 1)

    @JvmField
    val clearAllStatement = SharedStatement(database, 2)

    @Suppress("UNCHECKED_CAST")
    suspend fun getItems(): List<InboxItemEntity> =
        QueryRunner.executor.execute(database, false, InboxQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM inbox ORDER BY time DESC", 0), 0)) as List<InboxItemEntity>

    suspend fun insert(item: InboxItemEntity) {
        QueryRunner.executor.execute(database, true, InboxSaveCallable(this, item, 0))
    }

    suspend fun remove(id: String) {
        QueryRunner.executor.execute(database, true, DatabaseQueryTask(0, this, id))
    }

    suspend fun markAllAsRead() {
        QueryRunner.executor.execute(database, true, ClearInboxCallable(this, 0))
    }

    suspend fun clear() {
        QueryRunner.executor.execute(database, true, ClearInboxCallable(this, 1))
    }
}
