/*
 * Converts ParkingTransaction to and from a structured format by hand through
 * kotlinx.serialization's internal API. The descriptor lists seventeen elements by index, and
 * childSerializers, deserialize and serialize must all use the same index-to-serializer mapping.
 * Decoding reads elements in whatever order the decoder reports, tracks each in a bit mask and
 * hands that mask to the ParkingTransaction constructor instead of checking it here. Encoding
 * writes elements 0 to 14 unconditionally. It writes the two optional ones only when the format
 * asks for defaults, priceOneHourParking is non-null, or isShortened differs from the value
 * derived from the stop times.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ParkingTransactionSerializer : GeneratedSerializer<ParkingTransaction> {
    /**
     * Elements 0 to 14 are declared required and 15 and 16 optional, matching the conditional
     * writes at the end of serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.domain.models.parkingtransaction.ParkingTransaction",
            ParkingTransactionSerializer, 17).apply {
          // The element names equal the Kotlin property names, so no key renaming happens for this
          // type.
          this.addElement("id", isOptional = false)
          this.addElement("vehicle", isOptional = false)
          this.addElement("areaManager", isOptional = false)
          this.addElement("area", isOptional = false)
          this.addElement("pointOfSale", isOptional = false)
          this.addElement("state", isOptional = false)
          this.addElement("requestedStart", isOptional = false)
          this.addElement("actualStart", isOptional = false)
          this.addElement("requestedStop", isOptional = false)
          this.addElement("actualStop", isOptional = false)
          this.addElement("parkingCost", isOptional = false)
          this.addElement("scheduledStop", isOptional = false)
          this.addElement("maxScheduledStop", isOptional = false)
          this.addElement("userScheduledStop", isOptional = false)
          this.addElement("highRisk", isOptional = false)
          this.addElement("priceOneHourParking", isOptional = true)
          this.addElement("isShortened", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 5 comes from the lazily resolved ParkingTransaction.serializers table rather than
        // a named object. Nullable fields use .nullable wrappers, matching the nullable decode and
        // encode calls used for those indices.
        val lazySerializers = ParkingTransaction.serializers
        return arrayOf(StringSerializer, ParkingTransactionVehicleSerializer, ParkingTransactionAreaManagerSerializer, ParkingTransactionAreaSerializer, ParkingTransactionPointOfSaleSerializer, lazySerializers[5].value, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer, PriceOneHourParkingSerializer.nullable, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): ParkingTransaction {
        val lazySerializers = ParkingTransaction.serializers
        // Each local starts as null or false and keeps that value if its element is absent; all of
        // them reach the constructor together with the mask.
        var id: String? = null
        var vehicle: ParkingTransactionVehicle? = null
        var areaManager: ParkingTransactionAreaManager? = null
        var area: ParkingTransactionArea? = null
        var pointOfSale: ParkingTransactionPointOfSale? = null
        var state: CancelableTask? = null
        var requestedStart: String? = null
        var actualStart: String? = null
        var requestedStop: String? = null
        var actualStop: String? = null
        var parkingCost: Double? = null
        var scheduledStop: String? = null
        var maxScheduledStop: String? = null
        var userScheduledStop: String? = null
        var highRisk = false
        var priceOneHourParking: PriceOneHourParking? = null
        var isShortened = false
        val localInput = decoder.beginStructure(this.descriptor)
        // Bit i marks element i as read. For example, input with every element except the two
        // optional ones gives 32767 (2^15 - 1), while all seventeen give 131071.
        var seen = 0
        // The loop runs until the decoder signals the end; element order in the input does not
        // matter because each index has its own branch.
        var loopControl = true
        while (loopControl) {
            // -1 ends the loop; any other index outside 0 to 16 raises UnknownFieldException.
            val readIndex = localInput.decodeElementIndex(this.descriptor)
            when(readIndex) {
                0 -> {
                    id = localInput.decodeStringElement(this.descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current local is passed as the previous value, so a repeated key hands
                    // the earlier result to the nested serializer.
                    vehicle = localInput.decodeSerializableElement(this.descriptor, 1, ParkingTransactionVehicleSerializer, vehicle)
                    seen = seen or 2
                }
                2 -> {
                    areaManager = localInput.decodeSerializableElement(this.descriptor, 2, ParkingTransactionAreaManagerSerializer, areaManager)
                    seen = seen or 4
                }
                3 -> {
                    area = localInput.decodeSerializableElement(this.descriptor, 3, ParkingTransactionAreaSerializer, area)
                    seen = seen or 8
                }
                4 -> {
                    pointOfSale = localInput.decodeSerializableElement(this.descriptor, 4, ParkingTransactionPointOfSaleSerializer, pointOfSale)
                    seen = seen or 16
                }
                5 -> {
                    // The state serializer comes from the same lazy table as in childSerializers,
                    // so both must stay aligned at index 5.
                    state = localInput.decodeSerializableElement(this.descriptor, 5, lazySerializers[5].value as KSerializer<CancelableTask>, state)
                    seen = seen or 32
                }
                6 -> {
                    // Elements 6 to 13 and 15 use decodeNullableSerializableElement, so an
                    // explicit null in the input is stored as null and still sets its bit.
                    requestedStart = localInput.decodeNullableSerializableElement(this.descriptor, 6, StringSerializer, requestedStart)
                    seen = seen or 64
                }
                7 -> {
                    actualStart = localInput.decodeNullableSerializableElement(this.descriptor, 7, StringSerializer, actualStart)
                    seen = seen or 128
                }
                8 -> {
                    requestedStop = localInput.decodeNullableSerializableElement(this.descriptor, 8, StringSerializer, requestedStop)
                    seen = seen or 256
                }
                9 -> {
                    actualStop = localInput.decodeNullableSerializableElement(this.descriptor, 9, StringSerializer, actualStop)
                    seen = seen or 512
                }
                10 -> {
                    parkingCost = localInput.decodeNullableSerializableElement(this.descriptor, 10, DoubleSerializer, parkingCost)
                    seen = seen or 1024
                }
                11 -> {
                    scheduledStop = localInput.decodeNullableSerializableElement(this.descriptor, 11, StringSerializer, scheduledStop)
                    seen = seen or 2048
                }
                12 -> {
                    maxScheduledStop = localInput.decodeNullableSerializableElement(this.descriptor, 12, StringSerializer, maxScheduledStop)
                    seen = seen or 4096
                }
                13 -> {
                    userScheduledStop = localInput.decodeNullableSerializableElement(this.descriptor, 13, StringSerializer, userScheduledStop)
                    seen = seen or 8192
                }
                14 -> {
                    // highRisk and isShortened are plain booleans that cannot be null; if absent,
                    // they stay false.
                    highRisk = localInput.decodeBooleanElement(this.descriptor, 14)
                    seen = seen or 16384
                }
                15 -> {
                    priceOneHourParking = localInput.decodeNullableSerializableElement(this.descriptor, 15, PriceOneHourParkingSerializer, priceOneHourParking)
                    seen = seen or 32768
                }
                16 -> {
                    isShortened = localInput.decodeBooleanElement(this.descriptor, 16)
                    seen = seen or 65536
                }
                -1 -> loopControl = false
                else -> throw UnknownFieldException(readIndex)
            }
        }
        localInput.endStructure(this.descriptor)
        // seen is passed as the first argument, ahead of the seventeen decoded values in
        // descriptor order; this method itself never compares it against a required mask.
        return ParkingTransaction(seen, id, vehicle, areaManager, area,
                pointOfSale, state, requestedStart, actualStart, requestedStop, actualStop, parkingCost,
                scheduledStop, maxScheduledStop, userScheduledStop, highRisk, priceOneHourParking, isShortened)
    }

    override fun serialize(encoder: Encoder, value: ParkingTransaction) {
        val localOutput = encoder.beginStructure(this.descriptor)
        // Elements 0 to 14 are written every time, and the nullable ones are handed to the encoder
        // even when null.
        localOutput.encodeStringElement(this.descriptor, 0, value.id)
        localOutput.encodeSerializableElement(this.descriptor, 1, ParkingTransactionVehicleSerializer, value.vehicle)
        localOutput.encodeSerializableElement(this.descriptor, 2, ParkingTransactionAreaManagerSerializer, value.areaManager)
        localOutput.encodeSerializableElement(this.descriptor, 3, ParkingTransactionAreaSerializer, value.area)
        localOutput.encodeSerializableElement(this.descriptor, 4, ParkingTransactionPointOfSaleSerializer, value.pointOfSale)
        // This uses the same index 5 entry of ParkingTransaction.serializers that deserialize
        // reads, with the same cast.
        localOutput.encodeSerializableElement(this.descriptor, 5, ParkingTransaction.serializers[5].value as KSerializer<CancelableTask>, value.state)
        localOutput.encodeNullableSerializableElement(this.descriptor, 6, StringSerializer, value.requestedStart)
        localOutput.encodeNullableSerializableElement(this.descriptor, 7, StringSerializer, value.actualStart)
        localOutput.encodeNullableSerializableElement(this.descriptor, 8, StringSerializer, value.requestedStop)
        localOutput.encodeNullableSerializableElement(this.descriptor, 9, StringSerializer, value.actualStop)
        localOutput.encodeNullableSerializableElement(this.descriptor, 10, DoubleSerializer, value.parkingCost)
        localOutput.encodeNullableSerializableElement(this.descriptor, 11, StringSerializer, value.scheduledStop)
        localOutput.encodeNullableSerializableElement(this.descriptor, 12, StringSerializer, value.maxScheduledStop)
        localOutput.encodeNullableSerializableElement(this.descriptor, 13, StringSerializer, value.userScheduledStop)
        localOutput.encodeBooleanElement(this.descriptor, 14, value.highRisk)
        // Example: with default encoding off and priceOneHourParking null, element 15 is omitted
        // entirely, while any non-null value is written.
        if (localOutput.shouldEncodeElementDefault(this.descriptor, 15) || value.priceOneHourParking != null) {
            localOutput.encodeNullableSerializableElement(this.descriptor, 15, PriceOneHourParkingSerializer, value.priceOneHourParking)
        }
        // isShortened is only written when it differs from its default (scheduled stop equals the maximum)
        if (localOutput.shouldEncodeElementDefault(this.descriptor, 16) || value.isShortened != (value.scheduledStop != null && value.maxScheduledStop != null && value.scheduledStop == value.maxScheduledStop)) {
            // Example: if scheduledStop and maxScheduledStop are equal non-null strings, the
            // expected value is true, so an isShortened of true is skipped and false is written;
            // if either is null, the expected value is false.
            localOutput.encodeBooleanElement(this.descriptor, 16, value.isShortened)
        }
        // endStructure closes the object after the optional elements, whether or not they were
        // written.
        localOutput.endStructure(this.descriptor)
    }
}
