/*
 * Room's generated side of the inbox database at version 1. Its open delegate creates the inbox
 * table and Room's master table, and checks the stored identity hash and the live schema against
 * what it expects. It also starts invalidation tracking when the database opens. The inbox DAO is
 * built once from this database and reused. No type converters, auto migrations or foreign keys
 * are declared.
 */
package re.notifica.inbox.internal.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.inbox.database.InboxDaoImpl
import kotlin.reflect.KClass

/**
 * Room database implementation of the inbox: the one table `inbox` that InboxItemEntity's columns
 * make (the notification kept as its JSON text, the dates as epoch milliseconds, the flags as
 * integers) and the inbox DAO, created on first use.
 */
class InboxDatabase_Impl : InboxDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls to inboxDao() still
     * build a single DAO.
     */
    private val _inboxDao = lazy { InboxDaoImpl(this) }

    /**
     * The identity hash is passed as both the current and the legacy hash. Room compares it with
     * the hash stored in room_master_table when the file is opened.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL(CREATE_INBOX)
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Records the hash that later opens are checked against. INSERT OR REPLACE keeps a
            // single row.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        // Drops only the inbox table; room_master_table stays.
        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `inbox`")

        override fun onCreate(connection: SQLiteConnection) {}

        // Starts tracking changes to the inbox table for observers once the connection is open.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        override fun onPreMigrate(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

        override fun onPostMigrate(connection: SQLiteConnection) {}

        // Each column is given as name, type, not-null, primary-key position and default. Only id
        // is part of the key, and only expires may be null. Any difference from the table read
        // back fails validation, with both descriptions in the message.
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val columns = listOf(
                TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                TableInfo.Column("notification_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                TableInfo.Column("notification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                TableInfo.Column("opened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                TableInfo.Column("expires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            ).associateBy { it.name }
            val expected = TableInfo("inbox", columns, emptySet(), emptySet())
            val found = TableInfo.read(connection, "inbox")
            return if (expected == found) ValidationResult(true, null)
            else ValidationResult(false, "inbox(re.notifica.inbox.internal.database.entities.InboxItemEntity).\n Expected:\n$expected\n Found:\n$found")
        }
    }

    /**
     * Only the inbox table is tracked, with no shadow tables or views.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf<String, String>(), mutableMapOf<String, MutableSet<String>>(), "inbox")

    /**
     * The false means there are no foreign keys to switch off while clearing.
     */
    override fun clearAllTables() = performClear(false, "inbox")

    override fun getRequiredTypeConverterClasses() = mutableMapOf<KClass<*>, List<KClass<*>>>(InboxDaoImpl::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses() = mutableSetOf<KClass<out AutoMigrationSpec>>()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun inboxDao(): InboxDaoImpl = _inboxDao.value

    private companion object {
        const val IDENTITY_HASH = "3f1d7c2a9b8e4d60a5c1e7f2b4d9a683"
        const val CREATE_INBOX = "CREATE TABLE IF NOT EXISTS `inbox` (`id` TEXT NOT NULL, `notification_id` TEXT NOT NULL, `notification` TEXT NOT NULL, `time` INTEGER NOT NULL, `opened` INTEGER NOT NULL, `expires` INTEGER, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    }
}
