/*
 * Streams a bundled JSON asset under charging/ as an array of locations, parsing each element with
 * readZalriVan. The parser and the stream are closed whether or not parsing throws.
 */
package app.charging3

import app.charging.ZalriVanEntity
import app.parsing.readZalriVan
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

class ChargingFileReader(
    private val repository: SubscriptionRepository, private val fileName: String
) {
    suspend fun read(): List<ZalriVanEntity> {
        val path = "charging/$fileName.json"
        val inputStream = repository.appContext.assets.open(path)
        val parser = JsonFactory().createParser(inputStream)
        val locations = ArrayList<ZalriVanEntity>()
        try {
            // This first read consumes the array's opening token, so the loop below starts at the
            // first element.
            if (parser.nextToken() == JsonToken.END_ARRAY) {
                return locations
            }
            // Each element is parsed by readZalriVan until the closing bracket.
            while (parser.nextToken() != JsonToken.END_ARRAY) {
                locations.add(parser.readZalriVan())
            }
        } finally {
            parser.close()
            inputStream.close()
        }
        return locations
    }
}
