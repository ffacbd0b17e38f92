package parsing

import app.callbacks.RoomHelpers
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneCostIndicationEntity
import app.parking3.ParkingZoneEntity
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

// The files that an area manager's downloads are written to (app.parking6's loaders), each a JSON
// array of objects, read into the rows the parking zones' tables hold.

private fun File.objects(): List<JSONObject> = JSONArray(readText()).let { array -> List(array.length(), array::getJSONObject) }

/** The zones: area id, name, jurisdiction and the GeoJSON multipolygon's coordinates. */
fun File.parseParkingAreas(): List<ParkingZoneEntity> = objects().map {
    ParkingZoneEntity(
        it.getString("area_id"),
        it.getString("name"),
        RoomHelpers.parseJsonArrayOfPolygons(it.getJSONObject("geometry").getJSONArray("coordinates").toString()),
        it.getString("jurisdiction_name"),
    )
}

/** The cost indications: a zone's cost level from one instant to another. */
fun File.parseCostIndicators(): List<ParkingZoneCostIndicationEntity> = objects().map {
    ParkingZoneCostIndicationEntity(it.getString("id"), it.getString("area_id"), it.getString("start_date"), it.getString("end_date"), it.getString("level"))
}

/** The points of sale with their zone's area id and place. */
fun File.parsePointOfSales(): List<ParkingPointOfSaleLocationEntity> = objects().map {
    ParkingPointOfSaleLocationEntity(it.getString("id"), it.getString("name"), it.getDouble("longitude"), it.getDouble("latitude"), it.getString("area_id"))
}
