/*
 * Encodes and decodes FuelingLocationPriceDTO by hand with kotlinx.serialization's internal
 * generated-serializer API. The init block declares twelve elements, and serialize,
 * childSerializers and deserialize all address those elements by the same index. Nested product
 * and location values go through ProductDTOSerializer and LocationDTOSerializer, and reports go
 * through a list of ReportDTOSerializer. Encoding skips user and original_price when they are
 * null, and skips reports when the list is empty, unless the format encodes defaults. Decoding
 * records the elements it has read in a bit mask, requires the first nine, and substitutes an
 * empty list when reports is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fueling2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object FuelingLocationPriceSerializer : GeneratedSerializer<FuelingLocationPriceDTO> {
    override val descriptor: SerialDescriptor

    init {
        // The count of 12 must equal the number of addElement calls. Indices 0 to 8 are required,
        // and 9 to 11 are optional.
        val serialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.FuelingLocationPriceDTO", this, 12)
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("date", false)
        serialDescriptor.addElement("price", false)
        serialDescriptor.addElement("distance", false)
        serialDescriptor.addElement("level", false)
        serialDescriptor.addElement("product", false)
        serialDescriptor.addElement("valid", false)
        serialDescriptor.addElement("location", false)
        serialDescriptor.addElement("approval_count", false)
        serialDescriptor.addElement("user", true)
        serialDescriptor.addElement("original_price", true)
        serialDescriptor.addElement("reports", true)
        descriptor = serialDescriptor
    }

    /** Index 11 is the reports element, a list of ReportDTO. */
    private val reports_serializers: KSerializer<List<ReportDTO>>
        get() = ListSerializer(ReportDTOSerializer)

    /**
     * Elements are written in descriptor index order, from 0 to 11.
     */
    override fun serialize(encoder: Encoder, value: FuelingLocationPriceDTO) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        output.encodeStringElement(serialDescriptor, 0, value.id)
        output.encodeStringElement(serialDescriptor, 1, value.date)
        output.encodeStringElement(serialDescriptor, 2, value.price)
        output.encodeStringElement(serialDescriptor, 3, value.distance)
        // level and approvalCount are encoded as plain Int elements, not as strings like price and
        // distance.
        output.encodeIntElement(serialDescriptor, 4, value.level)
        output.encodeSerializableElement(serialDescriptor, 5, ProductDTOSerializer, value.product)
        output.encodeBooleanElement(serialDescriptor, 6, value.valid)
        output.encodeSerializableElement(serialDescriptor, 7, LocationDTOSerializer, value.location)
        output.encodeIntElement(serialDescriptor, 8, value.approvalCount)
        if (output.shouldEncodeElementDefault(serialDescriptor, 9) || value.user != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), value.user)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 10) || value.originalPrice != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), value.originalPrice)
        }
        // The comparison uses list equality, so any empty reports list counts as the default. For
        // example, an empty list is skipped, while a list holding one report is written in full.
        if (output.shouldEncodeElementDefault(serialDescriptor, 11) || value.reports != emptyList<Any?>()) {
            output.encodeSerializableElement(serialDescriptor, 11, this.reports_serializers, value.reports)
        }
        output.endStructure(serialDescriptor)
    }

    /**
     * The order must match the descriptor indices. Index 11 takes the reports list serializer that
     * the getter builds.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            ProductDTOSerializer,
            Boolean.serializer(),
            LocationDTOSerializer,
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            this.reports_serializers
        )
    }

    override fun deserialize(decoder: Decoder): FuelingLocationPriceDTO {
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)

        // Bits 0x1 through 0x800 each mark one of the twelve elements once it has been decoded.
        var mask = 0
        var id: String? = null
        var date: String? = null
        var price: String? = null
        var distance: String? = null
        // Zero, like the false for valid below, is a placeholder that the mask check guards.
        var level: Int = 0
        var product: ProductDTO? = null
        var valid: Boolean = false
        var location: LocationDTO? = null
        var approvalCount: Int = 0
        var user: String? = null
        var originalPrice: String? = null
        // reports stays null when the key is absent, and is replaced by an empty list when the DTO
        // is built.
        var reports: List<ReportDTO>? = null

        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = input.decodeStringElement(serialDescriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    date = input.decodeStringElement(serialDescriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    price = input.decodeStringElement(serialDescriptor, 2)
                    mask = mask or 0x4
                }
                3 -> {
                    distance = input.decodeStringElement(serialDescriptor, 3)
                    mask = mask or 0x8
                }
                4 -> {
                    level = input.decodeIntElement(serialDescriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    product = input.decodeSerializableElement(serialDescriptor, 5, ProductDTOSerializer, product)
                    mask = mask or 0x20
                }
                6 -> {
                    valid = input.decodeBooleanElement(serialDescriptor, 6)
                    mask = mask or 0x40
                }
                7 -> {
                    location = input.decodeSerializableElement(serialDescriptor, 7, LocationDTOSerializer, location)
                    mask = mask or 0x80
                }
                8 -> {
                    approvalCount = input.decodeIntElement(serialDescriptor, 8)
                    mask = mask or 0x100
                }
                9 -> {
                    user = input.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), user)
                    mask = mask or 0x200
                }
                10 -> {
                    originalPrice = input.decodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), originalPrice)
                    mask = mask or 0x400
                }
                11 -> {
                    // The reports decoded so far are passed in, so a repeated reports key goes
                    // back through the list serializer with them.
                    reports = input.decodeSerializableElement(serialDescriptor, 11, reports_serializers, reports)
                    mask = mask or 0x800
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(serialDescriptor)
        // Each bit of the mask marks a decoded element; all required elements must be present
        if (0x1ff != (mask and 0x1ff)) {
            // 0x1ff covers bits 0 to 8, which are every required element from id to
            // approval_count. For example, input missing only approval_count gives 0xeff, and
            // 0xeff and 0x1ff is 0xff, not 0x1ff, so decoding throws.
            throwMissingFieldException(mask, 0x1ff, serialDescriptor)
        }
        // The !! operators follow the mask check. Optional user and originalPrice stay null when
        // absent, and reports falls back to an empty list.
        return FuelingLocationPriceDTO(
            id = id!!,
            date = date!!,
            price = price!!,
            distance = distance!!,
            level = level,
            product = product!!,
            valid = valid,
            location = location!!,
            approvalCount = approvalCount,
            user = user,
            originalPrice = originalPrice,
            reports = reports ?: emptyList()
        )
    }
}
