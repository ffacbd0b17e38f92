/*
 * Converts TariffDTO to and from any kotlinx.serialization format as three required elements: a
 * TariffProductDTO, a string and a list of TariffElementDTO. The descriptor fixes their indices as
 * 0, 1 and 2. serialize writes the elements in that order, while deserialize accepts them in any
 * order, notes each index it reads in a bit mask, and hands the mask and values to the TariffDTO
 * constructor. Writing, reading and childSerializers all take the list serializer from
 * TariffDTO.childSerializers[2].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.zalrivan

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [TariffDTO] with the elements "product", "charge_type" and "elements".
 */
object TariffDTOSerializer :
    GeneratedSerializer<TariffDTO> {
    /**
     * The order of the addElement calls sets the indices used below, and the false argument marks
     * each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "nl.qualadex.one.data.network.models.zalrivan.TariffDTO",
            this,
            3
        ).apply {
            addElement("product", false)
            addElement("charge_type", false)
            addElement("elements", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: TariffDTO
    ) {
        val output = encoder.beginStructure(descriptor)
        // Element 0 uses TariffProductDTOSerializer directly, and element 1 is written as a plain
        // string.
        output.encodeSerializableElement(
            descriptor,
            0,
            TariffProductDTOSerializer,
            value.product
        )
        output.encodeStringElement(
            descriptor,
            1,
            value.chargeType
        )
        output.encodeSerializableElement(
            descriptor,
            2,
            TariffDTO.childSerializers[2].value as KSerializer<List<TariffElementDTO>>,
            value.elements
        )

        output.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder
    ): TariffDTO {
        // Bits 0b1, 0b10 and 0b100 record elements 0, 1 and 2. Example: input with only product
        // and charge_type ends with a mask of 0b011 = 3, and local2 stays null.
        var bitField0 = 0
        var local0: TariffProductDTO? = null
        var local1: String? = null
        var local2: List<TariffElementDTO>? = null

        val input = decoder.beginStructure(descriptor)
        // Elements may arrive in any order. DECODE_DONE ends the loop, and any index other than 0
        // to 2 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { break@loop }
                0 -> {
                    // The earlier local0 is passed as the previous value, so a repeated product
                    // element is decoded with it. A repeated charge_type simply overwrites local1.
                    local0 = input.decodeSerializableElement(descriptor, 0, TariffProductDTOSerializer, local0)
                    bitField0 = bitField0 or 0b1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitField0 = bitField0 or 0b10
                }
                2 -> {
                    local2 = input.decodeSerializableElement(
                        descriptor,
                        2,
                        TariffDTO.childSerializers[2].value as KSerializer<List<TariffElementDTO>>,
                        local2
                    )
                    bitField0 = bitField0 or 0b100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask is passed first, so TariffDTO receives which of the nullable values were
        // actually read.
        return TariffDTO(bitField0, local0, local1, local2)
    }

    /**
     * The serializers are listed in descriptor index order and match the ones used in serialize
     * and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TariffProductDTOSerializer,
        StringSerializer,
        TariffDTO.childSerializers[2].value
    )
}
