/*
 * Keeps the app's saved locations in a database table and republishes the full list after each
 * change. Each write maps the app's SaveableLocation to the entity type field by field and runs a
 * DAO call. It then reloads all rows through loadEntries, which also updates itemsState, and
 * passes the reloaded list to listener when one is set. Inserts and loads go through
 * orm.runInTransaction on the DAO's database, while deletions call the DAO directly. Every method
 * suspends, so callers must run them from a coroutine.
 */
package app.continuations

import app.dispatch2.SavedLocationDeleter
import app.location.SaveableLocation
import app.map.MapViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class EntryRepository(val dao: SavedLocationDeleter) {
    /**
     * Receives the reloaded list after each write. While it is null, writes still refresh
     * itemsState but notify no one.
     */
    var listener: MapViewModel? = null
    /** The stored locations as last loaded, which the map follows (its selection's saved location). */
    val itemsState = MutableStateFlow<List<SaveableLocation>>(emptyList())

    suspend fun saveEntry(location: SaveableLocation) {
        // Both types carry the same nine fields, copied one to one here and in reverse in
        // loadEntries. A field added to one type has to be mapped in every one of these places.
        val entity = locations.SaveableLocation(
            id = location.id,
            title = location.title,
            description = location.description,
            name = location.name,
            type = location.type,
            longitude = location.longitude,
            latitude = location.latitude,
            isFavourite = location.isFavourite,
            country = location.country
        )

        // writable, inside a transaction
        orm.runInTransaction({
            dao.insertOrUpdateSavedLocation(entity)
        }, dao.database, false, true)

        // Reloads after the write so the listener receives the list as stored, not only the single
        // entry that was passed in.
        val list = loadEntries()
        listener?.onSavedLocationsChanged(list)
    }

    suspend fun loadEntries(): List<SaveableLocation> {
        // read-only, outside a transaction
        val list = orm.runInTransaction({
            dao.loadSavedLocations()
        }, dao.database, true, false) as Iterable<*>

        // The list is presized with the row count when the result is a Collection, and otherwise
        // starts at 10. For example, 3 rows give a capacity of 3.
        val result = ArrayList<SaveableLocation>(if (list is Collection<*>) list.size else 10)
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            // Rebuilds the app-side model from each entity, keeping the order in which the DAO
            // returned them.
            val element = iterator.next() as locations.SaveableLocation
            val model = SaveableLocation(
                id = element.id,
                title = element.title,
                description = element.description,
                name = element.name,
                type = element.type,
                longitude = element.longitude,
                latitude = element.latitude,
                isFavourite = element.isFavourite,
                country = element.country
            )
            result.add(model)
        }
        // Because the list is published here, every read, including activeEntries and
        // getSavedLocations, also refreshes itemsState.
        itemsState.value = result
        return result
    }

    /**
     * Deletes the rows with the listed ids and then republishes. An empty list still triggers a
     * reload and a notification.
     */
    suspend fun saveEntries(ids: List<String>) {
        dao.deleteSavedLocations(ids)
        val list = loadEntries()
        listener?.onSavedLocationsChanged(list)
    }

    suspend fun saveEntryAndNotify(location: SaveableLocation) {
        val ids = listOf(location.id)
        // The old row is deleted before the insert, so the stored row ends up holding exactly the
        // passed-in values under the same id.
        dao.deleteSavedLocations(ids)

        val entity = locations.SaveableLocation(
            id = location.id,
            title = location.title,
            description = location.description,
            name = location.name,
            type = location.type,
            longitude = location.longitude,
            latitude = location.latitude,
            isFavourite = location.isFavourite,
            country = location.country
        )

        orm.runInTransaction({
            dao.insertOrUpdateSavedLocation(entity)
        }, dao.database, false, true)

        val list = loadEntries()
        listener?.onSavedLocationsChanged(list)
    }

    suspend fun deleteEntries(id: String, value: String) {
        orm.runInTransaction({
            // Passes the id and value straight to the DAO's write-locked insert-or-update call,
            // inside a transaction like the other inserts.
            dao.insertOrUpdateSavedLocationWithWriteLock(id, value)
        }, dao.database, false, true)

        val list = loadEntries()
        listener?.onSavedLocationsChanged(list)
    }

    /** The saved locations that the save screen counts its favourites in: all of them, as stored. */
    suspend fun activeEntries(): List<SaveableLocation> = loadEntries()

    /** The stored locations, under the name the map's view model asks for them by. */
    suspend fun getSavedLocations(): List<SaveableLocation> = loadEntries()
}
