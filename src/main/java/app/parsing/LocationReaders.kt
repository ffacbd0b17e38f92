package app.parsing

import app.charging.ZalriVanEntity
import app.fueling.FuelingLocationEntity
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads one charging location, the parser standing on its START_OBJECT, up to and including its
 * END_OBJECT. The bundled assets (assets/charging/<country>.json) and the pages of
 * GET /charging/locations hold the same objects:
 * {"id", "access_type", "country", "affiliated", "longitude", "latitude", "fast_charge", "connectors": [..]}.
 * Unknown fields are skipped.
 */
fun JsonParser.readZalriVan(): ZalriVanEntity {
    var id: String? = null
    var accessType = ""
    var country = ""
    var affiliated = false
    var longitude = 0.0
    var latitude = 0.0
    var fastCharge = false
    val connectors = ArrayList<String>()
    while (nextToken() == JsonToken.FIELD_NAME) {
        val field = currentName()
        nextToken()
        when (field) {
            "id" -> id = text
            "access_type" -> accessType = text
            "country" -> country = text
            "affiliated" -> affiliated = booleanValue
            "longitude" -> longitude = doubleValue
            "latitude" -> latitude = doubleValue
            "fast_charge" -> fastCharge = booleanValue
            "connectors" -> readStrings(connectors)
            else -> skipChildren()
        }
    }
    return ZalriVanEntity(requireNotNull(id) { "A charging location has no id" }, accessType, country, affiliated,
        longitude, latitude, fastCharge, connectors)
}

/** Reads a fueling location ({"id", "longitude", "latitude", "products": [..], "name", "affiliated", "card"}). */
fun JsonParser.readFuelingLocation(): FuelingLocationEntity {
    var id: String? = null
    var longitude = 0.0
    var latitude = 0.0
    val products = ArrayList<String>()
    var name = ""
    var affiliated = false
    var card = ""
    while (nextToken() == JsonToken.FIELD_NAME) {
        val field = currentName()
        nextToken()
        when (field) {
            "id" -> id = text
            "longitude" -> longitude = doubleValue
            "latitude" -> latitude = doubleValue
            "products" -> readStrings(products)
            "name" -> name = text
            "affiliated" -> affiliated = booleanValue
            "card" -> card = text
            else -> skipChildren()
        }
    }
    return FuelingLocationEntity(requireNotNull(id) { "A fueling location has no id" }, longitude, latitude,
        products, name, affiliated, card)
}

private fun JsonParser.readStrings(into: MutableList<String>) {
    while (nextToken() != JsonToken.END_ARRAY) into.add(text)
}

/** The JSON readers that the location loaders call by this name. */
object ParkingStopService {
    /** One fueling location of a bundled asset (assets/fueling/<file>). */
    fun parse(reader: JsonParser): FuelingLocationEntity = reader.readFuelingLocation()

    /** One charging location of a page of GET /charging/locations. */
    fun readSearchResult(reader: JsonParser): ZalriVanEntity = reader.readZalriVan()

    /** One fueling location of a page of GET /fueling/locations. */
    fun readItem(reader: JsonParser): FuelingLocationEntity = reader.readFuelingLocation()
}
