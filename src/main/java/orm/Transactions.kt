package orm

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * Runs [block] on [database]: inside one transaction when [inTransaction] is set and the work
 * writes, otherwise as it is (the DAO calls in it take their own connection).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun <R> runInTransaction(block: suspend () -> R, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
    if (inTransaction && !readOnly) database.withTransaction { block() } else block()
