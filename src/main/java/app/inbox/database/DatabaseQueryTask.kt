/*
 * Executes one Room database operation chosen by kind, casting target to the object that owns the
 * database and argument to that operation's input. Kinds 0, 1 and 3 write inside a transaction and
 * return Unit, kinds 2 and 4 map a query's rows to LogEntry or EntryTask lists, and every other
 * kind reads a single Boolean. Each branch opens a Sentry child span under the current span when
 * one exists and finishes it in a finally block, marking it OK only on the write paths. finalize()
 * pairs with the last branch by releasing the kind-5 query.
 */
package app.inbox.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.core3.FeatureListUpdate
import app.data.logs.LogEntry
import app.data.logs.PageNavigationAccessibility
import app.data.logs.database
import app.data.logs.insertAdapter
import eventdao.ComponentRegistry
import evententity.EntryTask
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.Date
import java.util.concurrent.Callable
import androidx.room.util.appendPlaceholders

/**
 * Runs one of the generated DAO operations, selected by [kind], on [target] with [argument].
 */
class DatabaseQueryTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Callable<Any?> {

    /**
     * Returns Unit for kinds 0, 1 and 3, an ArrayList for kinds 2 and 4, and a Boolean otherwise;
     * a target or argument of the wrong type fails its cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val parentSpan = Sentry.getSpan()
                // getSpan() gives null when no span is active, so span stays null and every later
                // span call becomes a no-op through the safe call.
                val span = parentSpan?.startChild("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao")
                val inboxDao = target as InboxDaoImpl
                val database = inboxDao.database
                // acquire() and release() on this statement object are paired around its single
                // use below.
                val updateStatement = inboxDao.updateStatement
                // The statement is taken before the outer try so that release() hands it back even
                // when binding or execution throws.
                val statement = updateStatement.acquire()
                // The argument String fills the first placeholder of the update statement, since
                // statement parameters are 1-based.
                statement.bindString(1, argument as String)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        // setTransactionSuccessful() is reached only when executeUpdateDelete() returns
                        // normally; endTransaction() and finish() run on both paths.
                        database.setTransactionSuccessful()
                        span?.setStatus(SpanStatus.OK)
                    } finally {
                        database.endTransaction()
                        span?.finish()
                    }
                } finally {
                    updateStatement.release(statement)
                }
                return Unit
            }
            1 -> {
                val parentSpan = Sentry.getSpan()
                val span = parentSpan?.startChild("db.sql.room", "nl.evtavo.gcloggingclient.data.db.LogDao")
                val logDao = target as PageNavigationAccessibility
                val database = logDao.database
                // Unlike kind 3, this write path makes no main-thread or suspending-transaction
                // assertion before the transaction begins.
                database.beginTransaction()
                try {
                    // One entry is written between beginTransaction() and endTransaction(); a failing
                    // write skips setTransactionSuccessful() and the OK mark.
                    logDao.insertAdapter.insert(argument as LogEntry)
                    database.setTransactionSuccessful()
                    span?.setStatus(SpanStatus.OK)
                } finally {
                    database.endTransaction()
                    span?.finish()
                }
                return Unit
            }
            2 -> {
                val parentSpan = Sentry.getSpan()
                val span = parentSpan?.startChild("db.sql.room", "nl.evtavo.gcloggingclient.data.db.LogDao")
                // Kind 2 runs a caller-built RoomSQLiteQuery whose columns are matched by name
                // below, so the query must return all nine LogEntry columns.
                val database = (target as PageNavigationAccessibility).database
                val query = argument as RoomSQLiteQuery
                // false asks Room not to copy the cursor into memory, and null passes no
                // cancellation signal.
                val cursor = androidx.room.util.query(database, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val messageIndex = getColumnIndexOrThrow(cursor, "message")
                    val tagIndex = getColumnIndexOrThrow(cursor, "tag")
                    val priorityIndex = getColumnIndexOrThrow(cursor, "priority")
                    val sourceLocationFileIndex = getColumnIndexOrThrow(cursor, "sourceLocationFile")
                    val sourceLocationLineIndex = getColumnIndexOrThrow(cursor, "sourceLocationLine")
                    val sourceLocationFunctionIndex = getColumnIndexOrThrow(cursor, "sourceLocationFunction")
                    val sessionIdIndex = getColumnIndexOrThrow(cursor, "sessionId")
                    val createdIndex = getColumnIndexOrThrow(cursor, "created")
                    // The list is presized to the row count; a query with no rows returns an empty
                    // list rather than null.
                    val list = ArrayList<LogEntry>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val message = cursor.getString(messageIndex)
                        // Nullable columns go through isNull() first, while id, message, priority
                        // and created are read directly without a null check.
                        val tag = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex)
                        val priority = cursor.getInt(priorityIndex)
                        val sourceLocationFile =
                            if (cursor.isNull(sourceLocationFileIndex)) null else cursor.getString(sourceLocationFileIndex)
                        val sourceLocationLine =
                            if (cursor.isNull(sourceLocationLineIndex)) null else cursor.getInt(sourceLocationLineIndex)
                        val sourceLocationFunction =
                            if (cursor.isNull(sourceLocationFunctionIndex)) null else cursor.getString(sourceLocationFunctionIndex)
                        val sessionId = if (cursor.isNull(sessionIdIndex)) null else cursor.getString(sessionIdIndex)
                        // created holds milliseconds since the epoch, which Date(created) wraps as
                        // is.
                        val created = cursor.getLong(createdIndex)
                        list.add(
                            LogEntry(
                                id, message, tag, priority, sourceLocationFile, sourceLocationLine,
                                sourceLocationFunction, sessionId, Date(created)
                            )
                        )
                    }
                    // Returning from inside try still runs the finally block, so the list reaches
                    // the caller after cleanup.
                    return list
                } finally {
                    // Cursor, span and query are released in this order whether mapping succeeds
                    // or throws; this read path never sets an OK status on the span.
                    cursor.close()
                    span?.finish()
                    query.release()
                }
            }
            3 -> {
                val parentSpan = Sentry.getSpan()
                val span = parentSpan?.startChild("db.sql.room", "nl.evtavo.gcloggingclient.data.db.LogDao")
                // With ids [4, 7, 9], appendPlaceholders adds three comma-separated question
                // marks, giving delete from logEntry where id in (?,?,?).
                val builder = StringBuilder("delete from logEntry where id in (")
                val ids = argument as ArrayList<Int>
                appendPlaceholders(builder, ids.size)
                val sql = builder.append(")").toString()
                val logDao = target as PageNavigationAccessibility
                val database = logDao.database
                // Both assertions run before any SQL is compiled, so a call from the main thread
                // or inside a suspending transaction fails before anything changes.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                // The statement is compiled after assertNotMainThread() and
                // assertNotSuspendingTransaction() and before beginTransaction(), so a failure here
                // happens before beginTransaction() is called.
                val statement = database.openHelper.writableDatabase.compileStatement(sql)
                // Statement parameters start at 1, so the id at list position i binds to index i +
                // 1 as a long.
                var index = 1
                for (id in ids) {
                    statement.bindLong(index, id.toLong())
                    index++
                }
                database.beginTransaction()
                try {
                    // Deletion runs once, between beginTransaction() and endTransaction(), with the
                    // success path alone reaching setTransactionSuccessful().
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    span?.setStatus(SpanStatus.OK)
                } finally {
                    database.endTransaction()
                    span?.finish()
                }
                return Unit
            }
            4 -> {
                val parentSpan = Sentry.getSpan()
                val span = parentSpan?.startChild("db.sql.room", "re.notifica.internal.storage.database.dao.NotificareEventsDao")
                val database = (target as ComponentRegistry).database
                val query = argument as RoomSQLiteQuery
                val cursor = androidx.room.util.query(database, query, false, null)
                try {
                    // Kind 4 maps rows to EntryTask; type and device_id are read without a null
                    // check, while session_id, notification_id, user_id and data may be null.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                    val deviceIdIndex = getColumnIndexOrThrow(cursor, "device_id")
                    val sessionIdIndex = getColumnIndexOrThrow(cursor, "session_id")
                    val notificationIdIndex = getColumnIndexOrThrow(cursor, "notification_id")
                    val userIdIndex = getColumnIndexOrThrow(cursor, "user_id")
                    val dataIndex = getColumnIndexOrThrow(cursor, "data")
                    val ttlIndex = getColumnIndexOrThrow(cursor, "ttl")
                    val retriesIndex = getColumnIndexOrThrow(cursor, "retries")
                    val list = ArrayList<EntryTask>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val type = cursor.getString(typeIndex)
                        val timestamp = cursor.getLong(timestampIndex)
                        val deviceId = cursor.getString(deviceIdIndex)
                        val sessionId = if (cursor.isNull(sessionIdIndex)) null else cursor.getString(sessionIdIndex)
                        val notificationId =
                            if (cursor.isNull(notificationIdIndex)) null else cursor.getString(notificationIdIndex)
                        val userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                        val data = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)
                        val ttl = cursor.getInt(ttlIndex)
                        val retries = cursor.getInt(retriesIndex)
                        list.add(
                            EntryTask(
                                id, type, timestamp, deviceId, sessionId, notificationId, userId, data, ttl, retries
                            )
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                    span?.finish()
                    query.release()
                }
            }
            else -> {
                val parentSpan = Sentry.getSpan()
                // The kind is not checked here, so any kind outside 0 to 4 runs this Boolean read.
                val span = parentSpan?.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                // Unlike kinds 2 and 4, this branch does not call release() on the query; finalize does
                // that for kind 5.
                val cursor = androidx.room.util.query((target as FeatureListUpdate).database, argument as RoomSQLiteQuery, false, null)
                try {
                    // Only the first column of the first row counts: a value of 3 or 1 gives true,
                    // 0 gives false, and an empty result also gives false.
                    return if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
                } finally {
                    cursor.close()
                    span?.finish()
                }
            }
        }
    }

    // The query of the observed task (kind 5) is only released once the task is collected.
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            // Other kinds keep no query to release here, so nothing happens for them.
            5 -> (argument as RoomSQLiteQuery).release()
            else -> {}
        }
    }
}
