package database

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.logs.LogEntry
import java.util.concurrent.Callable

/** Runs DAO callables on Room's query and transaction executors, and hands out pooled queries. */
object QueryRunner {
    fun acquireQuery(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)

    val executor = Executor

    object Executor {
        suspend fun <R> execute(database: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
            CoroutinesRoom.execute(database, inTransaction, callable)

        /** A read that the signal can cancel, yielding what its callable returns. */
        suspend fun <R> execute(database: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
            CoroutinesRoom.execute(database, false, signal, callable)

        /** A read that the signal can cancel; its callable yields log entries. */
        @Suppress("UNCHECKED_CAST")
        suspend fun query(database: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): List<LogEntry> =
            CoroutinesRoom.execute(database, false, signal, callable) as List<LogEntry>
    }
}
