package app.dispatch2

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.callbacks.DispatchLambda
import support.FeatureAdapter

class SavedLocationDeleter(val database: RoomDatabase) {
    val cache = FeatureAdapter(15)
    val deleteCallback = LocationInsertionAdapter(4, this)

    suspend fun deleteSavedLocations(locations: List<String>) {
        // One placeholder is appended per id, so the SQL text has to be rebuilt for each list
        // size.
        val builder = StringBuilder("DELETE FROM saved_locations WHERE id in (")
        appendPlaceholders(builder, locations.size)
        builder.append(")")
        val sql = builder.toString()
        // Runs as a write inside a transaction.
        performSuspending(
            database,
            false,
            true,
            DispatchLambda(19, sql, locations)
        )
    }
}
