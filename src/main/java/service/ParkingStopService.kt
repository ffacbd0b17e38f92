package service

import com.fasterxml.jackson.core.JsonGenerator

/** Static JSON helpers of the app's stored and fetched data (only the members written so far). */
object ParkingStopService {
    /** Writes a parking zone's multipolygon (polygons of rings of [longitude, latitude] pairs) as nested arrays. */
    @JvmStatic
    fun writeMultiPolygonList(generator: JsonGenerator, multiPolygonList: List<List<List<List<Double>>>>) {
        generator.writeStartArray()
        for (polygon in multiPolygonList) {
            generator.writeStartArray()
            for (ring in polygon) {
                generator.writeStartArray()
                for (point in ring) {
                    generator.writeStartArray()
                    for (value in point) generator.writeNumber(value)
                    generator.writeEndArray()
                }
                generator.writeEndArray()
            }
            generator.writeEndArray()
        }
        generator.writeEndArray()
    }
}
