/*
 * Writes and reads FeedbackItem as a nine-element structure whose element order is shared by the
 * descriptor, serialize, deserialize and childSerializers, so all four must change together.
 * Serialization writes the six required elements unconditionally and skips each null optional one
 * unless the format asks for defaults. Deserialization accepts elements in whatever order the
 * decoder reports them, records each index in a bit mask, and fails if any of the six required
 * bits is missing. The file-level suppression lets it use internal kotlinx.serialization helpers
 * such as PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

/**
 * Serializer for [FeedbackItem]. The first six properties are required; priceId, price and
 * productName are optional and only written when set or when defaults are encoded.
 */
@OptIn(InternalSerializationApi::class)
object FeedbackItemSerializer : GeneratedSerializer<FeedbackItem> {
    /**
     * With PUBLICATION, concurrent first calls may each build a serializer, but every reader gets
     * the single value that is stored.
     */
    private val subjectSerializer: KSerializer<FeedbackSubject> by lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<FeedbackSubject>() }
    private val categorySerializer: KSerializer<FeedbackCategory> by lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<FeedbackCategory>() }

    /**
     * The element indices are the encoded contract, and the boolean marks optional elements, so
     * only priceId, price and productName may be absent when decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.domain.models.feedback.FeedbackItem", this, 9).apply {
        // locationId is nullable but still required: the key must be present, though its value may
        // be null.
        addElement("locationId", false)
        addElement("selectedSubject", false)
        addElement("content", false)
        addElement("name", false)
        addElement("description", false)
        addElement("type", false)
        addElement("priceId", true)
        addElement("price", true)
        addElement("productName", true)
    }

    override fun serialize(encoder: Encoder, value: FeedbackItem) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.locationId)
            encodeSerializableElement(descriptor, 1, subjectSerializer, value.selectedSubject)
            encodeStringElement(descriptor, 2, value.content)
            encodeStringElement(descriptor, 3, value.name)
            encodeStringElement(descriptor, 4, value.description)
            encodeSerializableElement(descriptor, 5, categorySerializer, value.type)
            // An optional element is skipped only when it is null and the format does not request
            // defaults; a non-null value is always written.
            if (shouldEncodeElementDefault(descriptor, 6) || value.priceId != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.priceId)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.price != null) {
                encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.price)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.productName != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.productName)
            }
        }
    }

    /**
     * The locals all start at null, so the seen mask records which indices actually arrived, since
     * a decoded null for locationId looks the same as no value at all.
     */
    override fun deserialize(decoder: Decoder): FeedbackItem {
        var locationId: String? = null
        var selectedSubject: FeedbackSubject? = null
        var content: String? = null
        var name: String? = null
        var description: String? = null
        var type: FeedbackCategory? = null
        var priceId: String? = null
        var price: Double? = null
        var productName: String? = null
        var seen = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The previous value is passed back in, so a repeated key is decoded again
                    // with the earlier result as the old value.
                    0 -> { locationId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), locationId); seen = seen or 0x1 }
                    1 -> { selectedSubject = decodeSerializableElement(descriptor, 1, subjectSerializer, selectedSubject); seen = seen or 0x2 }
                    2 -> { content = decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                    3 -> { name = decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                    4 -> { description = decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                    5 -> { type = decodeSerializableElement(descriptor, 5, categorySerializer, type); seen = seen or 0x20 }
                    6 -> { priceId = decodeNullableSerializableElement(descriptor, 6, String.serializer(), priceId); seen = seen or 0x40 }
                    7 -> { price = decodeNullableSerializableElement(descriptor, 7, Double.serializer(), price); seen = seen or 0x80 }
                    8 -> { productName = decodeNullableSerializableElement(descriptor, 8, String.serializer(), productName); seen = seen or 0x100 }
                    // DECODE_DONE ends the loop; any other index outside 0 to 8 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The first six properties must all have been read.
        if (seen and 0x3f != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
        // If type never arrived, seen is 0x1f, and 0x1f and 0x3f gives 0x1f, which is not 0x3f, so
        // the check above throws before these non-null assertions run; optional fields that were
        // never read stay null.
        return FeedbackItem(locationId, selectedSubject!!, content!!, name!!, description!!, type!!, priceId, price, productName)
    }

    /**
     * Uses the same order and nullability as the descriptor, with nullable wrappers for the
     * String? and Double? properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, subjectSerializer, String.serializer(), String.serializer(), String.serializer(), categorySerializer, String.serializer().nullable, Double.serializer().nullable, String.serializer().nullable)
}
