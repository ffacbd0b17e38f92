/*
 * Converts java.util.Date to and from RFC 3339 text through the Google API client's DateTime, so
 * each date is stored as a single primitive string.
 */
package app.gclog.model

import com.google.api.client.util.DateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Date

object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        val rfc3339 = DateTime(value).toStringRfc3339()
        encoder.encodeString(rfc3339)
    }

    override fun deserialize(decoder: Decoder): Date {
        // Only the millisecond instant survives decoding: the zone offset in the text is dropped,
        // because Date holds none.
        return Date(DateTime.parseRfc3339(decoder.decodeString()).value)
    }
}
