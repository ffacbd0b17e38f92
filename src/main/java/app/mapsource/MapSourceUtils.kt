package app.mapsource

import app.fueling.FuelingProductPriceEntity
import carwash.CarwashLocationEntity
import java.io.File
import app.util3.AppUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.contentOrNull

object MapSourceUtils {
    /**
     * The rows of fueling_product_prices in a body of GET /fueling/locations/prices
     * (`{"result": [{"location_id", "product_id", "date", "price", "level"}]}`), stamped as updated now.
     */
    fun parseEntries(body: ByteArray): List<FuelingProductPriceEntity> {
        val updated = AppUtils.toIsoInstantString(AppUtils.nowInParis())
        val result = Json.parseToJsonElement(body.decodeToString()).jsonObject.getValue("result").jsonArray
        return result.map { element ->
            val item: JsonObject = element.jsonObject
            FuelingProductPriceEntity(
                item.getValue("location_id").jsonPrimitive.content,
                item.getValue("product_id").jsonPrimitive.content,
                item["date"]?.jsonPrimitive?.contentOrNull,
                item["price"]?.jsonPrimitive?.doubleOrNull,
                item["level"]?.jsonPrimitive?.intOrNull,
                updated,
            )
        }
    }

    /**
     * The carwash locations of the file that GET /carwash/locations was saved to (a JSON array of
     * `{"id", "longitude", "latitude", "products"}`); the file is deleted once read.
     */
    fun remoteToLocationEntries(file: File): List<CarwashLocationEntity> {
        val locations = Json.parseToJsonElement(file.readText()).jsonArray.map { element ->
            val item = element.jsonObject
            CarwashLocationEntity(
                item.getValue("id").jsonPrimitive.content,
                item.getValue("longitude").jsonPrimitive.double,
                item.getValue("latitude").jsonPrimitive.double,
                item.getValue("products").jsonArray.mapTo(ArrayList()) { it.jsonPrimitive.content },
            )
        }
        file.delete()
        return locations
    }
}
