/*
 * Supplies the database hooks for a single table, LogEntry: an invalidation tracker on that table,
 * an open helper built through the configured factory, empty auto-migration data, and one DAO
 * created on first request. Callers reach queries only through getLogDao, and the DAO it returns
 * holds a back-reference to this database.
 */
package nl.evtavo.gcloggingclient.data.db

import dao.LogStatement
import app.data.logs.PageNavigationAccessibility
import app.data.logs.converters
import app.data.logs.database
import app.data.logs.insertAdapter
import app.data.logs.sharedStatement
import androidx.room.migration.AutoMigrationSpec
import database.CancelableTask
import database.MapActions
import database.ParkingFilters
import io.sentry.hints.i_2
import java.util.Collections
import queries.EntityInsertAdapter
import app.inbox.database.SharedStatement
import schema.EntryTask
import sentry.baggage.OpenHelperConfig
import sqlite.SqliteOpenHelper

class LogDatabase_Impl : LogDatabase() {
  /**
   * Volatile so that a DAO published inside the synchronized block in getLogDao is seen fully by
   * threads that read it without locking.
   */
  @Volatile
  var _logDao: PageNavigationAccessibility? = null

  override fun createInvalidationTracker(): CancelableTask =
      CancelableTask(this, HashMap(0), HashMap(0), "LogEntry")

  override fun createOpenHelper(config: ParkingFilters): SqliteOpenHelper {
    // The open callback pairs the configuration with a schema task at version 1 and two fixed
    // strings.
    val _openCallback = MapActions(config, EntryTask(this, 1), "350047309699aad3d26f9266c9621ea9", "b82a4206552fa8614125eb2f96672563")
    val _sqliteConfig = OpenHelperConfig(config.context, config.name, _openCallback, false, false)
    val _helper = config.openHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun getAutoMigrations(autoMigrationSpecsMap: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Registers the DAO class with an empty converter list, so it declares no type converters.
   */
  override fun getTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(PageNavigationAccessibility::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun getLogDao(): PageNavigationAccessibility {
    val _cached = _logDao
    if (_cached != null) {
      return _cached
    }
    // Double-checked creation of the DAO instance
    return synchronized(this) {
      var _dao = _logDao
      if (_dao == null) {
        _dao = PageNavigationAccessibility()
        _dao.converters = i_2(17)
        _dao.database = this
        _dao.insertAdapter = EntityInsertAdapter(_dao, this, 1)
        LogStatement(this, 0)
        _dao.sharedStatement = SharedStatement(this, 3)
        _logDao = _dao
      }
      _dao
    }
  }
}
