/*
 * Encodes NotificationPreferencesDTO as a structure of six optional elements, each a nullable
 * NotificationSettingDTO handled by NotificationSettingDtoSerializer, and decodes it back.
 * serialize writes an element only when it is non-null or the encoder asks for defaults, so
 * otherwise a null setting produces no key at all. deserialize starts every field at null, fills
 * whichever keys the decoder reports, and builds the object without any missing-field check, since
 * no element is required. Each nested setting is still checked for its own required elements while
 * it is decoded.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object NotificationPreferencesDtoSerializer : GeneratedSerializer<NotificationPreferencesDTO> {
    override public val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.user.NotificationPreferencesDTO", NotificationPreferencesDtoSerializer, 6).apply {
            // All six are optional, matching the null defaults of the data class. The index of
            // each addElement call is the index used in serialize and deserialize.
            addElement("parking_stop", isOptional = true)
            addElement("stop_reminder", isOptional = true)
            addElement("parking_reminder", isOptional = true)
            addElement("suspected_departure_from_active_parking", isOptional = true)
            addElement("paid_parking_changed", isOptional = true)
            addElement("long_term_parking_reminder", isOptional = true)
        }

    override public fun serialize(encoder: Encoder, `value`: NotificationPreferencesDTO) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault reports whether the format wants default values written. When
        // it does, a null setting is written as an explicit null instead of being skipped.
        // Example: with parkingStop null and defaults off, nothing is written for index 0.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.parkingStop != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, NotificationSettingDtoSerializer, value.parkingStop)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.stopReminder != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, NotificationSettingDtoSerializer, value.stopReminder)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.parkingReminder != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, NotificationSettingDtoSerializer, value.parkingReminder)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.suspectedDepartureFromActiveParking != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, NotificationSettingDtoSerializer, value.suspectedDepartureFromActiveParking)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.paidParkingChanged != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, NotificationSettingDtoSerializer, value.paidParkingChanged)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.longTermParkingReminder != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, NotificationSettingDtoSerializer, value.longTermParkingReminder)
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Each element uses the nullable wrapper because null may appear both in the Kotlin value and
     * in the input.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NotificationSettingDtoSerializer.nullable,
        NotificationSettingDtoSerializer.nullable,
        NotificationSettingDtoSerializer.nullable,
        NotificationSettingDtoSerializer.nullable,
        NotificationSettingDtoSerializer.nullable,
        NotificationSettingDtoSerializer.nullable,
    )

    override public fun deserialize(decoder: Decoder): NotificationPreferencesDTO {
        // These null starting values double as the result for any key absent from the input.
        var parkingStop: NotificationSettingDTO? = null
        var stopReminder: NotificationSettingDTO? = null
        var parkingReminder: NotificationSettingDTO? = null
        var suspectedDepartureFromActiveParking: NotificationSettingDTO? = null
        var paidParkingChanged: NotificationSettingDTO? = null
        var longTermParkingReminder: NotificationSettingDTO? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var readNext = true
        var bitMask0 = 0
        // Keys arrive in any order. decodeElementIndex returns -1 at the end, and an unmapped
        // index raises UnknownFieldException.
        while (readNext) {
            when (val innerIndex__UNSAFE = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    // The current value is passed as the previous value. An explicit null in the
                    // input decodes to null rather than failing.
                    parkingStop = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, NotificationSettingDtoSerializer, parkingStop)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    stopReminder = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, NotificationSettingDtoSerializer, stopReminder)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    parkingReminder = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, NotificationSettingDtoSerializer, parkingReminder)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    suspectedDepartureFromActiveParking = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, NotificationSettingDtoSerializer, suspectedDepartureFromActiveParking)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    paidParkingChanged = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, NotificationSettingDtoSerializer, paidParkingChanged)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    longTermParkingReminder = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, NotificationSettingDtoSerializer, longTermParkingReminder)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                else -> throw UnknownFieldException(innerIndex__UNSAFE)
            }
        }
        // endStructure closes the structure on the decoder after the last element and before the
        // object is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments follow constructor parameter order, which matches element indices 0 to 5. No
        // bit check applies, since all six elements are optional.
        return NotificationPreferencesDTO(parkingStop, stopReminder, parkingReminder, suspectedDepartureFromActiveParking, paidParkingChanged, longTermParkingReminder)
    }
}
