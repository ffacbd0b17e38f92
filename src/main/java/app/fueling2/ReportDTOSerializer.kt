/*
 * Handles ReportDTO encoding and decoding by hand through kotlinx.serialization's internal API,
 * mapping priceApproved to the key price_approved. Both elements are required. Decoding collects
 * them in any order into a two-bit mask and fails unless both were seen, while encoding always
 * writes both.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fueling2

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

object ReportDTOSerializer : GeneratedSerializer<ReportDTO> {
    /**
     * Index 0 is created and index 1 is price_approved; childSerializers, both when branches and
     * the encode calls rely on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.fuelinglocation.ReportDTO",
            ReportDTOSerializer, 2).apply {
          this.addElement("created", isOptional = false)
          this.addElement("price_approved", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): ReportDTO {
        var created: String? = null
        // This false default is never returned on its own, since a missing price_approved fails
        // the mask check.
        var priceApproved: Boolean = false
        val localInput = decoder.beginStructure(this.descriptor)
        // Bit 1 marks created and bit 2 marks price_approved, so 3 means both were read; input
        // with only created gives 1, and the check below throws.
        var seen = 0
        var loopControl = 1
        while (loopControl != 0) {
            val readIndex = localInput.decodeElementIndex(this.descriptor)
            when(readIndex) {
                0 -> {
                    created = localInput.decodeStringElement(this.descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    priceApproved = localInput.decodeBooleanElement(this.descriptor, 1)
                    seen = seen or 2
                }
                -1 -> loopControl = 0
                else -> throw UnknownFieldException(readIndex)
            }
        }
        localInput.endStructure(this.descriptor)
        // The seen mask reports missing fields
        if (seen != 3) throwMissingFieldException(seen, 3, this.descriptor)
        // created is non-null here because reaching this line requires bit 1, which is set only
        // after index 0 is decoded.
        return ReportDTO(created!!, priceApproved)
    }

    override fun serialize(encoder: Encoder, value: ReportDTO) {
        val localOutput = encoder.beginStructure(this.descriptor)
        localOutput.encodeStringElement(this.descriptor, 0, value.created)
        localOutput.encodeBooleanElement(this.descriptor, 1, value.priceApproved)
        localOutput.endStructure(this.descriptor)
    }
}
