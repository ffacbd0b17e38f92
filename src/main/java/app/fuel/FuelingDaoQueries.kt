package app.fuel

import androidx.room.util.performSuspending
import app.dispatch2.FuelingInsertTransaction
import app.licenseplate.EncryptedPreferences

// The fueling DAO's writes that the location loaders call, as Room runs them.

suspend fun FuelLocationDao.insertOrUpdateFuelingRoomLocation(locations: List<FuelingLocationEntity>) {
    performSuspending(database, false, true, FuelingInsertTransaction(this, locations, 0))
}

suspend fun FuelLocationDao.insertAllFuelingRoomLocation(locations: List<FuelingLocationEntity>) =
    insertOrUpdateFuelingRoomLocation(locations)

/** Empties fueling_locations (the bundled assets replace everything stored). */
suspend fun FuelLocationDao.deleteAllFuelingRoomLocation() {
    performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM fueling_locations").use { it.step() }
    }
}

/** The encrypted preferences under the name the fueling loaders read them by. */
internal val EncryptedPreferences.preferences get() = prefs
