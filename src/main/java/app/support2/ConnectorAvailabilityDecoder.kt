/*
 * Streams the JSON body through a Jackson parser into ConnectorAvailabilityEntity rows, one for
 * each object in the top-level array. Each object's fields are first gathered into a map, so their
 * order doesn't matter, and the known keys are then cast into the entity.
 */
package app.support2

import app.charging.ConnectorAvailabilityEntity
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads the body of GET /charging/locations/connector-availability, an array of
 * {"location_id", "type2_available", "ccs_available", "chademo_available", "last_updated"}: a flag
 * is null when the location has no connector of that type.
 */
fun decodeConnectorAvailabilities(body: ByteArray): List<ConnectorAvailabilityEntity> {
    val result = ArrayList<ConnectorAvailabilityEntity>()
    JsonFactory().createParser(body).use { parser ->
        if (parser.nextToken() != JsonToken.START_ARRAY) return result
        while (parser.nextToken() == JsonToken.START_OBJECT) {
            val fields = HashMap<String, Any?>()
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                fields[name] = when (parser.nextToken()) {
                    JsonToken.VALUE_TRUE -> true
                    JsonToken.VALUE_FALSE -> false
                    JsonToken.VALUE_NULL -> null
                    // A nested value is skipped whole and stored as null, which leaves the parser
                    // before the next field name.
                    JsonToken.START_ARRAY, JsonToken.START_OBJECT -> parser.skipChildren().let { null }
                    else -> parser.text
                }
            }
            // An object without a string location_id is dropped. A flag of any other JSON type
            // makes the cast throw.
            val id = fields["location_id"] as? String ?: continue
            result.add(ConnectorAvailabilityEntity(id, fields["type2_available"] as Boolean?,
                fields["ccs_available"] as Boolean?, fields["chademo_available"] as Boolean?, fields["last_updated"] as String?))
        }
    }
    return result
}
