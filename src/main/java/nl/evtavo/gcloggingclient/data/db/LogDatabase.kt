package nl.evtavo.gcloggingclient.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.logs.PageNavigationAccessibility
import sentry.baggage.OpenHelperConfig

/**
 * The log buffer's Room database: one table, LogEntry, and its DAO. LogDatabase_Impl writes the
 * generated members under the names of Room's earlier API; they are handed on to Room's here.
 */
abstract class LogDatabase : RoomDatabase() {
    abstract fun getLogDao(): PageNavigationAccessibility

    open fun getAutoMigrations(autoMigrationSpecsMap: LinkedHashMap<*, *>): List<*> = emptyList<Migration>()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val specs: LinkedHashMap<*, *> = LinkedHashMap(autoMigrationSpecs)
        return getAutoMigrations(specs).filterIsInstance<Migration>()
    }

    abstract fun getTypeConverters(): Map<Class<*>, List<Class<*>>>

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = getTypeConverters()

    /** Lets the open helper's delegate start the invalidation tracker on the opened database. */
    fun initInvalidationTracker(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    override fun clearAllTables() = performClear(false, "LogEntry")
}

/** The configuration's open helper factory. */
val DatabaseConfiguration.openHelperFactory: SupportSQLiteOpenHelper.Factory get() = sqliteOpenHelperFactory!!

/** Opens a helper with the settings held in config. */
fun SupportSQLiteOpenHelper.Factory.create(config: OpenHelperConfig): SupportSQLiteOpenHelper =
    create(SupportSQLiteOpenHelper.Configuration(config.context, config.name, config.callback, config.useNoBackup, config.allowDataLoss))
