/*
 * Flat record joining a point of sale with its zone's name, polygons and jurisdiction, all
 * nullable.
 */
package app.parking3

data class ParkingPointOfSaleLocationWithParkingZoneView(
    val id: String,
    val name: String,
    val longitude: Double,
    val latitude: Double,
    val areaId: String,
    val zoneName: String?,
    val multiPolygonList: ArrayList<*>?,
    val jurisdictionName: String?
)
