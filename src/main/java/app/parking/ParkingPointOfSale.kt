package app.parking

import com.mapbox.geojson.Point
import parking.dto.ParkingSearchPointOfSaleDTO

/** A parking point of sale that the map search found: its name, its location and where it is. */
data class ParkingPointOfSale(val id: String, val name: String, val locationId: String, val point: Point) {
    constructor(dto: ParkingSearchPointOfSaleDTO) : this(dto.id, dto.name, dto.locationId, Point.fromLngLat(dto.longitude, dto.latitude))
}
