/*
 * Streams one JSON array from the fueling assets folder into fueling location entities, handing
 * the parser to ParkingStopService.parse once per element.
 */
package app.fuel

import app.parsing.ParkingStopService
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.util.ArrayList

fun FuelPriceRepository.FuelingAssetParser(context: FuelPriceRepository, file: String): List<FuelingLocationEntity> {
    val inputStream: InputStream = context.appContext.assets.open("fueling/$file")
    val reader: JsonParser = JsonFactory().createParser(inputStream)
    val list = ArrayList<FuelingLocationEntity>()
    try {
        // Consumes the opening token; this early return still runs the finally block, which closes
        // the parser and the stream.
        if (reader.nextToken() == JsonToken.END_ARRAY) return list
        while (reader.nextToken() != JsonToken.END_ARRAY) {
            list.add(ParkingStopService.parse(reader))
        }
    } finally {
        reader.close()
        inputStream.close()
    }
    return list
}
