package app.charging3

import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.collection.ArrayMap
import app.charging.ConnectorAvailabilityEntity
import app.charging.ZalriVanWithConnectorAvailabilityEntity
import app.dispatch2.ZalriVanDao
import kotlinx.serialization.json.Json

// The charging DAO's queries that the location sync and the map call, as Room runs them.

suspend fun ZalriVanDao.countLocations(): Int = performSuspending(database, true, false) { connection ->
    connection.prepare("SELECT COUNT(*) FROM charging_locations").use { statement ->
        if (statement.step()) statement.getLong(0).toInt() else 0
    }
}

/**
 * The charging rows that a query built by buildChargingQuery selects, each with its connector
 * availability (null where none is stored), read as Room reads the relation: the rows first, then
 * the availabilities of their ids in one pass (fillConnectorAvailability).
 */
suspend fun ZalriVanDao.queryLocations(query: SupportSQLiteQuery): List<ZalriVanWithConnectorAvailabilityEntity> {
    val raw = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performSuspending(database, true, false) { connection ->
        connection.prepare(raw.sql).use { statement ->
            raw.getBindingFunction().invoke(statement)
            val columns = List(statement.getColumnCount()) { statement.getColumnName(it) }
            fun index(name: String) = columns.indexOf(name)
            val rows = ArrayList<ZalriVanEntity>()
            while (statement.step()) {
                rows.add(ZalriVanEntity(
                    statement.getText(index("id")),
                    statement.getText(index("accessType")),
                    statement.getText(index("country")),
                    statement.getLong(index("affiliated")) != 0L,
                    statement.getDouble(index("longitude")),
                    statement.getDouble(index("latitude")),
                    statement.getLong(index("fastCharge")) != 0L,
                    Json.decodeFromString<List<String>>(statement.getText(index("connectors"))),
                ))
            }
            val availability = ArrayMap<String, ConnectorAvailabilityEntity?>()
            rows.forEach { availability[it.id] = null }
            fillConnectorAvailability(connection, availability)
            rows.map { ZalriVanWithConnectorAvailabilityEntity(it, availability[it.id]) }
        }
    }
}

/** The stored charging location with this id and its connector availability, or null. */
suspend fun ZalriVanDao.findById(id: String): ZalriVanWithConnectorAvailabilityEntity? = queryLocations(SimpleSQLiteQuery(
    "SELECT `id`, `accessType`, `country`, `affiliated`, `longitude`, `latitude`, `fastCharge`, `connectors` FROM (SELECT * FROM charging_locations LEFT JOIN connector_availability_list ON connector_availability_list.zalriVanId = charging_locations.id WHERE charging_locations.id = ?)",
    arrayOf(id),
)).firstOrNull()

/** Runs a DELETE built by the caller (its values are quoted into the text). */
suspend fun ZalriVanDao.delete(sql: String) {
    performSuspending(database, false, true) { connection -> connection.prepare(sql).use { it.step() } }
}

suspend fun ZalriVanDao.upsertChargingLocations(locations: List<ZalriVanEntity>) {
    performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, locations) }
}

suspend fun ZalriVanDao.upsertConnectorAvailabilities(availabilities: List<ConnectorAvailabilityEntity>) {
    performSuspending(database, false, true) { connection -> connectorAvailabilityAdapter.insert(connection, availabilities) }
}
