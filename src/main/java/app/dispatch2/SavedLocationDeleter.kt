/*
 * Deletes, inserts, updates and lists rows of saved_locations through Room. Writes run via
 * performSuspending inside a write transaction, while loadSavedLocations runs read-only without
 * one. Rows become SaveableLocation values by column name, and the type column is matched against
 * the names of the ChargerType entries.
 */
package app.dispatch2

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import app.location.ChargerType
import locations.SaveableLocation
import app.meta.ComposeHelpers as FeatureAdapter

class SavedLocationDeleter(val database: RoomDatabase) {
    val cache = FeatureAdapter(15)
    val deleteCallback = LocationInsertionAdapter(4, this)

    suspend fun deleteSavedLocations(locations: List<String>) {
        // The SQL is built before the transaction, with one placeholder per id; for example, two
        // ids give IN (?,?).
        val builder = StringBuilder("DELETE FROM saved_locations WHERE id in (")
        appendPlaceholders(builder, locations.size)
        builder.append(")")
        val sql = builder.toString()
        performSuspending(
            database,
            false,
            true,
        ) { connection ->
            val statement = connection.prepare(sql)
            try {
                // Bind positions are 1-based, one per id.
                locations.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Inserts the row, or replaces the row with the same id. */
    suspend fun insertOrUpdateSavedLocation(location: SaveableLocation) {
        performSuspending(database, false, true) { connection -> deleteCallback.insert(connection, location) }
    }

    /** Every saved location, in table order. */
    suspend fun loadSavedLocations(): List<SaveableLocation> =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM saved_locations")
            try {
                val id = getColumnIndexOrThrow(statement, "id")
                val title = getColumnIndexOrThrow(statement, "title")
                val name = getColumnIndexOrThrow(statement, "name")
                val description = getColumnIndexOrThrow(statement, "description")
                val type = getColumnIndexOrThrow(statement, "type")
                val longitude = getColumnIndexOrThrow(statement, "longitude")
                val latitude = getColumnIndexOrThrow(statement, "latitude")
                val isFavourite = getColumnIndexOrThrow(statement, "isFavourite")
                val country = getColumnIndexOrThrow(statement, "country")
                val rows = ArrayList<SaveableLocation>()
                while (statement.step()) {
                    // The stored text must exactly equal the name of a ChargerType entry;
                    // otherwise first throws NoSuchElementException and the whole load fails.
                    val typeName = statement.getText(type)
                    // isFavourite is stored as an integer, and any non-zero value reads as true;
                    // country is the only column here that may be NULL, and it then becomes null.
                    rows.add(
                        SaveableLocation(
                            statement.getText(id), statement.getText(title), statement.getText(name),
                            statement.getText(description), ChargerType.entries.first { it.name == typeName },
                            statement.getDouble(longitude), statement.getDouble(latitude), statement.getLong(isFavourite) != 0L,
                            if (statement.isNull(country)) null else statement.getText(country),
                        )
                    )
                }
                // As the block's last expression, this list is what the suspend call returns; an
                // empty table gives an empty list.
                rows
            } finally {
                statement.close()
            }
        }

    /** Gives the row of [id] the title [title]; an unknown id changes nothing. */
    suspend fun insertOrUpdateSavedLocationWithWriteLock(title: String, id: String) {
        // Argument order matters: SavedLocationUpdate binds first as the title and second as the
        // id, so title must be passed before id.
        performSuspending(database, false, true, SavedLocationUpdate(0, title, id))
    }
}
