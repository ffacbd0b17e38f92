package app.inbox.database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable statement of the log or inbox DAO, chosen by kind. The inbox's: 0 removes the item
 * with the bound id, 1 marks every item read, 2 removes them all. Kind 3 deletes the log entries
 * created before the bound time (epoch milliseconds).
 */
class SharedStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM inbox WHERE id = ?"
        1 -> "UPDATE inbox SET opened = 1"
        2 -> "DELETE FROM inbox"
        3 -> "DELETE FROM LogEntry WHERE created < ?"
        else -> throw IllegalStateException("No statement is known for kind $kind")
    }
}
