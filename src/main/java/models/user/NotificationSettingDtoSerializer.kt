/*
 * Encodes NotificationSettingDTO as a structure of four required elements, event and three
 * booleans for push, SMS and email, plus optional quantity (Int) and units (String), and decodes
 * it back. serialize always writes the first four, and writes quantity or units only when non-null
 * or when the encoder asks for defaults. deserialize gathers elements in a bit mask and rejects
 * input missing any of the first four. Absent optional elements stay null.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object NotificationSettingDtoSerializer : GeneratedSerializer<NotificationSettingDTO> {
    override public val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.NotificationSettingDTO", NotificationSettingDtoSerializer, 6).apply {
            addElement("event", isOptional = false)
            // The snake-case serial names are the wire keys for the camel-case properties, so
            // renaming one here changes both encoding and decoding.
            addElement("push_enabled", isOptional = false)
            addElement("sms_enabled", isOptional = false)
            addElement("email_enabled", isOptional = false)
            // Only quantity and units are optional, so only they get the null-skipping check in
            // serialize and are left out of the required mask.
            addElement("quantity", isOptional = true)
            addElement("units", isOptional = true)
        }

    override public fun serialize(encoder: Encoder, `value`: NotificationSettingDTO) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.event)
        compositeOutput.encodeBooleanElement(descriptor, 1, value.pushEnabled)
        compositeOutput.encodeBooleanElement(descriptor, 2, value.smsEnabled)
        compositeOutput.encodeBooleanElement(descriptor, 3, value.emailEnabled)
        // With quantity null and defaults off, index 4 is left out. With defaults on, an explicit
        // null is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.quantity != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.quantity)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.units != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.units)
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Index order must match the descriptor: a string, three booleans, then a nullable Int and a
     * nullable String.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        IntSerializer.nullable,
        StringSerializer.nullable,
    )

    override public fun deserialize(decoder: Decoder): NotificationSettingDTO {
        var event: String? = null
        // The false starting values never reach the result, since a missing boolean key fails the
        // mask check below.
        var pushEnabled = false
        var smsEnabled = false
        var emailEnabled = false
        var quantity: Int? = null
        var units: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var readNext = true
        var bitMask0 = 0
        while (readNext) {
            when (val innerIndex__UNSAFE = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    event = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    pushEnabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    smsEnabled = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    emailEnabled = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    quantity = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, IntSerializer, quantity)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    units = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, units)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                else -> throw UnknownFieldException(innerIndex__UNSAFE)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The first four elements are required.
        if (15 != (bitMask0 and 15)) {
            // Example: input without sms_enabled but with every other key gives mask 59, and 59
            // and 15 is 11, not 15, so this throws.
            throwMissingFieldException(bitMask0, 15, descriptor)
        }
        // After the check, event was assigned, so the !! does not fail. quantity and units may
        // still be null.
        return NotificationSettingDTO(event!!, pushEnabled, smsEnabled, emailEnabled, quantity, units)
    }
}
