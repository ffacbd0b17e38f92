package yf

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** Shortened static helpers; here Room's query on a database (the other members are not written yet). */
object c_2 {
    /** Runs the query on the database and returns its cursor, not copied into memory. */
    @JvmStatic
    fun L(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(database, query, false, null)
}
