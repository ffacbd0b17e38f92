/*
 * Room's open helper calls these callbacks: createAllTables builds the schema on a fresh database,
 * onOpen passes the opened database to LogDatabase's invalidation tracker, and onValidateSchema
 * compares the LogEntry table on disk with COLUMNS. CREATE and COLUMNS describe the same nine
 * columns, so they must change together or validation reports a mismatch.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import nl.evtavo.gcloggingclient.data.db.LogDatabase

/**
 * Creates, opens and checks the log database (version 1): the LogEntry table that the log DAO
 * writes and reads. kind tells the databases that share this class apart; 1 is the log database.
 */
class EntryTask(private val database: LogDatabase, val kind: Int) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(CREATE)

    override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `LogEntry`")

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) = database.initInvalidationTracker(db)

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Builds the expected table from COLUMNS: only id gets primary-key position 1, no column
        // has a default value, and the table expects no foreign keys or indices.
        val expected = TableInfo("LogEntry", COLUMNS.associate { (name, type, notNull) ->
            name to TableInfo.Column(name, type, notNull, if (name == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
        }, emptySet(), emptySet())
        val found = TableInfo.read(db, "LogEntry")
        // The whole table description is compared; on a mismatch the message prints both
        // descriptions so the differing column can be spotted.
        return if (expected == found) RoomOpenHelper.ValidationResult(true, null)
        else RoomOpenHelper.ValidationResult(false, "LogEntry(app.data.logs.LogEntry).\n Expected:\n$expected\n Found:\n$found")
    }

    private companion object {
        const val CREATE = "CREATE TABLE IF NOT EXISTS `LogEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `tag` TEXT, `priority` INTEGER NOT NULL, `sourceLocationFile` TEXT, `sourceLocationLine` INTEGER, `sourceLocationFunction` TEXT, `sessionId` TEXT, `created` INTEGER NOT NULL)"

        val COLUMNS = listOf(
            Triple("id", "INTEGER", true), Triple("message", "TEXT", true), Triple("tag", "TEXT", false),
            Triple("priority", "INTEGER", true), Triple("sourceLocationFile", "TEXT", false),
            Triple("sourceLocationLine", "INTEGER", false), Triple("sourceLocationFunction", "TEXT", false),
            Triple("sessionId", "TEXT", false), Triple("created", "INTEGER", true)
        )
    }
}
