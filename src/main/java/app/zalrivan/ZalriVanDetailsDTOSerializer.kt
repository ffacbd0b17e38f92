/*
 * Converts ZalriVanDetailsDTO to and from a format through a ten-element descriptor, handing
 * nested values to the location, owner, support and summary serializers. Serialize always writes
 * the required elements, but writes the three optional ones only when they differ from their
 * defaults or the encoder asks for defaults. Deserialize records each decoded index as a bit in
 * seen and checks the required bits against a mask. It then passes the collected values to the
 * constructor, and optional values that were never decoded keep starting values equal to the class
 * defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalrivan

import app.coordinates.CoordinatesSerializer
import app.coordinates.Coordinates
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ZalriVanDetailsDTOSerializer : GeneratedSerializer<ZalriVanDetailsDTO> {
    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }

    /**
     * The true flag marks owner, support and affiliated as optional, matching the constructor
     * defaults, and the other seven must be present.
     */
    private val _descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.zalrivan.ZalriVanDetailsDTO", ZalriVanDetailsDTOSerializer, 10).apply {
        addElement("id", false)
        addElement("location", false)
        addElement("fast_charge", false)
        addElement("address", false)
        addElement("city", false)
        addElement("country", false)
        addElement("owner", true)
        addElement("support", true)
        addElement("summary", false)
        addElement("affiliated", true)
    }

    public override fun serialize(encoder: Encoder, value: ZalriVanDetailsDTO) {
        val details = value
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, details.id)
        composite.encodeSerializableElement(descriptor, 1, CoordinatesSerializer, details.location)
        composite.encodeBooleanElement(descriptor, 2, details.fastCharge)
        composite.encodeStringElement(descriptor, 3, details.address)
        composite.encodeStringElement(descriptor, 4, details.city)
        composite.encodeStringElement(descriptor, 5, details.country)
        // owner is written when it is non-null, and a null owner is written only if the encoder
        // encodes defaults; an omitted owner decodes back to null.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || details.owner != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, ZalriVanOwnerDTOSerializer, details.owner)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || details.support != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, ZalriVanSupportSerializer, details.support)
        }
        composite.encodeSerializableElement(descriptor, 8, ZalriVanSummarySerializer, details.summary)
        // affiliated defaults to true, so only false is written unless defaults are requested, and
        // reading an absent value gives true again.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || !details.affiliated) {
            composite.encodeBooleanElement(descriptor, 9, details.affiliated)
        }
        composite.endStructure(descriptor)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val ownerSerializer = ZalriVanOwnerDTOSerializer
        val supportSerializer = ZalriVanSupportSerializer
        // Positions match descriptor indices, and owner and support are wrapped as nullable
        // because their properties accept null.
        return arrayOf(StringSerializer, CoordinatesSerializer, BooleanSerializer, StringSerializer, StringSerializer, StringSerializer, ownerSerializer.nullable, supportSerializer.nullable, ZalriVanSummarySerializer, BooleanSerializer)
    }

    public override fun deserialize(decoder: Decoder): ZalriVanDetailsDTO {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var id: String? = null
        var location: Coordinates? = null
        // fastCharge is required, so this false start value is only a placeholder that is either
        // replaced or rejected by the mask check.
        var fastCharge = false
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var owner: ZalriVanOwnerDTO? = null
        var support: ZalriVanSupportDTO? = null
        var summary: ZalriVanSummaryDTO? = null
        // Starts at true so that an absent affiliated element yields the same value as the
        // constructor default.
        var affiliated = true
        while (true) {
            var index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    break
                }
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The value decoded so far, which is null the first time, is passed as the
                    // previous value to the nested deserializer.
                    location = composite.decodeSerializableElement(descriptor, 1, CoordinatesSerializer, location)
                    seen = seen or 2
                }
                2 -> {
                    fastCharge = composite.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    address = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    city = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    country = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    owner = composite.decodeNullableSerializableElement(descriptor, 6, ZalriVanOwnerDTOSerializer, owner)
                    seen = seen or 64
                }
                7 -> {
                    support = composite.decodeNullableSerializableElement(descriptor, 7, ZalriVanSupportSerializer, support)
                    seen = seen or 128
                }
                8 -> {
                    summary = composite.decodeSerializableElement(descriptor, 8, ZalriVanSummarySerializer, summary)
                    seen = seen or 256
                }
                9 -> {
                    affiliated = composite.decodeBooleanElement(descriptor, 9)
                    seen = seen or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // 319 = 1+2+4+8+16+32+256, the bits for indices 0 to 5 and 8, leaving out the optional
        // bits 64, 128 and 512. Example: input lacking city sets every other required bit, giving
        // 303 instead of 319, so the missing-field exception is thrown.
        if (319 != seen and 319) {
            throwMissingFieldException(seen, 319, descriptor)
        }
        // The !! operators run only after the mask check, so every required value is non-null at
        // this point.
        return ZalriVanDetailsDTO(
            id!!,
            location!!,
            fastCharge,
            address!!,
            city!!,
            country!!,
            owner,
            support,
            summary!!,
            affiliated
        )
    }
}
