package app.fuel.compose

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The marker selected on the map (MapState.selectedMarker): one of the feature items of app.map,
 * FeatureHolder, or NoSelection. Its companion holds the shared helpers that callers reach through
 * this name.
 */
abstract class SharedUtils {
    companion object {
        /** Runs [block] on a connection of [db], read-only or writing, in a transaction when asked. */
        @JvmStatic
        suspend fun <R> runInTransaction(
            block: (SQLiteConnection) -> R,
            db: RoomDatabase,
            readOnly: Boolean,
            blocking: Boolean,
        ): R = performSuspending(db, readOnly, blocking, block)
    }
}
