package app.inbox.database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable statement of the log or inbox DAO, chosen by kind. Kind 3 deletes the log entries
 * created before the bound time (epoch milliseconds). The SQL of the other kinds is not known.
 */
class SharedStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        3 -> "DELETE FROM LogEntry WHERE created < ?"
        else -> throw IllegalStateException("No statement is known for kind $kind")
    }
}
