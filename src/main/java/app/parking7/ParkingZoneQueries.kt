/*
 * Reads parking zones over a Room SQLite connection and attaches each zone's cost indications.
 * Both public reads share one helper that steps the same statement twice. The first pass gathers
 * the distinct area ids into a map, loadCostIndications receives that map, and the second pass
 * builds the entities. The LEFT JOIN keeps zones that have no cost indications, and DISTINCT
 * yields each zone row once despite the join.
 */
package app.parking7

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.callbacks.RoomHelpers
import app.dispatch2.CostIndicationLoader
import app.parking3.ParkingZoneCostIndicationEntity
import app.parking3.ParkingZoneEntity
import app.parking3.ParkingZoneWithCostIndicationsEntity

// The parking zones repository's Room reads. The same bodies are kinds of lowered multiplexers
// that can't be built (app/callbacks/DispatchLambda.kt 15,
// app/parking/LambdaAdapter.kt 8).

/** The zone [areaId] with its cost indications, or null (DispatchLambda kind 15). */
fun CostIndicationLoader.zoneWithCostIndications(connection: SQLiteConnection, areaId: String): ParkingZoneWithCostIndicationsEntity? =
    zonesWithCostIndications(connection, "SELECT DISTINCT parking_zones.* FROM parking_zones LEFT JOIN parking_zone_cost_indications ON parking_zone_cost_indications.parkingZoneAreaId = parking_zones.areaId WHERE parking_zones.areaId = ?", areaId).firstOrNull()

/** Every zone with its cost indications (LambdaAdapter kind 8). */
fun CostIndicationLoader.zonesWithCostIndications(connection: SQLiteConnection): List<ParkingZoneWithCostIndicationsEntity> =
    zonesWithCostIndications(connection, "SELECT DISTINCT parking_zones.* FROM parking_zones LEFT JOIN parking_zone_cost_indications ON parking_zone_cost_indications.parkingZoneAreaId = parking_zones.areaId", null)

/**
 * areaId binds the single ? placeholder, so null suits only SQL without one. The use block closes
 * the statement even when a read throws.
 */
private fun CostIndicationLoader.zonesWithCostIndications(connection: SQLiteConnection, sql: String, areaId: String?): List<ParkingZoneWithCostIndicationsEntity> =
    connection.prepare(sql).use { stmt: SQLiteStatement ->
        if (areaId != null) stmt.bindText(1, areaId)
        // Each lookup throws if its column is missing from the result.
        val areaIdIndex = getColumnIndexOrThrow(stmt, "areaId")
        val nameIndex = getColumnIndexOrThrow(stmt, "name")
        val multiPolygonIndex = getColumnIndexOrThrow(stmt, "multiPolygonList")
        val jurisdictionIndex = getColumnIndexOrThrow(stmt, "jurisdictionName")
        // The first pass collects the area ids, so the cost indications load in one call.
        val costIndications = ArrayMap<String, Any?>()
        // Repeated ids keep the first list, so each zone gets one list.
        while (stmt.step()) {
            val id = stmt.getText(areaIdIndex)
            if (!costIndications.containsKey(id)) costIndications[id] = ArrayList<ParkingZoneCostIndicationEntity>()
        }
        // reset rewinds the statement for a second pass and keeps the bound areaId.
        stmt.reset()
        // The whole map goes in; whatever list each id holds afterwards is what its zone receives.
        loadCostIndications(connection, costIndications)
        val zones = ArrayList<ParkingZoneWithCostIndicationsEntity>()
        while (stmt.step()) {
            // The polygon column holds JSON text, which is parsed into the zone's polygons.
            val zone = ParkingZoneEntity(
                stmt.getText(areaIdIndex),
                stmt.getText(nameIndex),
                RoomHelpers.parseJsonArrayOfPolygons(stmt.getText(multiPolygonIndex)),
                stmt.getText(jurisdictionIndex),
            )
            // The first pass put in every area id, so getValue finds its key; the cast is
            // unchecked because the map holds Any?.
            @Suppress("UNCHECKED_CAST")
            zones.add(ParkingZoneWithCostIndicationsEntity(zone, costIndications.getValue(zone.areaId) as List<ParkingZoneCostIndicationEntity>))
        }
        // Zones come back in row order, and the list is empty when nothing matched.
        zones
    }
