/*
 * Converts ParkingTransactionDTO to and from kotlinx.serialization formats. The vehicle, area
 * manager, area and point-of-sale elements are delegated to their own serializer objects, while
 * the strings, the boolean and the price element are handled inline. The descriptor defines
 * sixteen elements at indices 0 to 15, and serialize, childSerializers and deserialize all refer
 * to elements by those indices, so a field change must be made in all four places at the same
 * position. Elements 0 to 13 are required, and 6 to 13 of those allow null values; elements 14 and
 * 15 are marked optional. Deserialize records each decoded index as a bit in a mask and builds the
 * object only when the low fourteen bits are all set.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.parking.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ParkingTransactionDTOSerializer : GeneratedSerializer<ParkingTransactionDTO> {
    /**
     * The serial name string is the type name that formats see, independent of this class's Kotlin
     * package.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.parkingtransaction.ParkingTransactionDTO") {
            element("id", String.serializer().descriptor, isOptional = false)
            // Nested elements reuse their own serializers' descriptors, so changing one of those
            // types changes the shape of this structure too.
            element("vehicle", ParkingTransactionVehicleDtoSerializer.descriptor, isOptional = false)
            element("area_manager", ParkingTransactionAreaManagerDTOSerializer.descriptor, isOptional = false)
            element("area", ParkingTransactionAreaDTOSerializer.descriptor, isOptional = false)
            element("point_of_sale", ParkingTransactionPointOfSaleDtoSerializer.descriptor, isOptional = false)
            element("state", String.serializer().descriptor, isOptional = false)
            // Elements 6 to 13 are nullable yet not optional: a null value is allowed, but
            // deserialize still requires the decoder to report each of these indices.
            element("requested_start", String.serializer().nullable.descriptor, isOptional = false)
            element("ps_right_start", String.serializer().nullable.descriptor, isOptional = false)
            element("requested_stop", String.serializer().nullable.descriptor, isOptional = false)
            element("ps_right_stop", String.serializer().nullable.descriptor, isOptional = false)
            element("amount_ps_right_calculated", String.serializer().nullable.descriptor, isOptional = false)
            element("scheduled_stop", String.serializer().nullable.descriptor, isOptional = false)
            element("npr_scheduled_stop", String.serializer().nullable.descriptor, isOptional = false)
            element("user_scheduled_stop", String.serializer().nullable.descriptor, isOptional = false)
            // Only the last two elements are optional, which is why serialize writes them
            // conditionally and deserialize leaves them outside the required mask.
            element("high_risk", Boolean.serializer().nullable.descriptor, isOptional = true)
            // The nullable wrapper lets the element descriptor accept null for the price object.
            element("price_one_hour_parking", PriceOneHourParkingDtoSerializer.nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ParkingTransactionDTO) {
        // Required elements are written unconditionally in index order, and the two optional ones
        // follow last.
        val index = encoder.beginStructure(descriptor)

        index.encodeStringElement(descriptor, 0, value.id)
        // Nested objects are written by delegating to their serializer objects; the area manager
        // and area serializers open and close their own inner structures.
        index.encodeSerializableElement(
            descriptor,
            1,
            ParkingTransactionVehicleDtoSerializer,
            value.vehicle
        )
        index.encodeSerializableElement(
            descriptor,
            2,
            ParkingTransactionAreaManagerDTOSerializer,
            value.areaManager
        )
        index.encodeSerializableElement(
            descriptor,
            3,
            ParkingTransactionAreaDTOSerializer,
            value.area
        )
        index.encodeSerializableElement(
            descriptor,
            4,
            ParkingTransactionPointOfSaleDtoSerializer,
            value.pointOfSale
        )
        index.encodeStringElement(descriptor, 5, value.state)
        // Nullable strings 6 to 13 are always handed to the encoder, even when null; whether a
        // null is actually written is up to the format.
        index.encodeNullableSerializableElement(
            descriptor,
            6,
            String.serializer(),
            value.requestedStart
        )
        index.encodeNullableSerializableElement(
            descriptor,
            7,
            String.serializer(),
            value.psRightStart
        )
        index.encodeNullableSerializableElement(
            descriptor,
            8,
            String.serializer(),
            value.requestedStop
        )
        index.encodeNullableSerializableElement(
            descriptor,
            9,
            String.serializer(),
            value.psRightStop
        )
        index.encodeNullableSerializableElement(
            descriptor,
            10,
            String.serializer(),
            value.amountPsRightCalculated
        )
        index.encodeNullableSerializableElement(
            descriptor,
            11,
            String.serializer(),
            value.scheduledStop
        )
        index.encodeNullableSerializableElement(
            descriptor,
            12,
            String.serializer(),
            value.nprScheduledStop
        )
        index.encodeNullableSerializableElement(
            descriptor,
            13,
            String.serializer(),
            value.userScheduledStop
        )

        // Writes high_risk when the format asks for defaults or when the value differs from its
        // null default. Example: highRisk = null with defaults not encoded leaves the key out,
        // while highRisk = false is written.
        if (index.shouldEncodeElementDefault(descriptor, 14) || value.highRisk != null) {
            index.encodeNullableSerializableElement(
                descriptor,
                14,
                Boolean.serializer(),
                value.highRisk
            )
        }

        // The same rule applies to the price object: a null price is emitted only if the format
        // requests default values.
        if (index.shouldEncodeElementDefault(descriptor, 15) || value.priceOneHourParking != null) {
            index.encodeNullableSerializableElement(
                descriptor,
                15,
                PriceOneHourParkingDtoSerializer,
                value.priceOneHourParking
            )
        }

        index.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Sixteen serializers in descriptor index order; entries 6 to 15 are nullable-wrapped to
        // match the descriptor.
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            ParkingTransactionVehicleDtoSerializer,
            ParkingTransactionAreaManagerDTOSerializer,
            ParkingTransactionAreaDTOSerializer,
            ParkingTransactionPointOfSaleDtoSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable,
            PriceOneHourParkingDtoSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ParkingTransactionDTO {
        val input = decoder.beginStructure(descriptor)
        // One bit per element that has been read; the last two elements are optional
        var seen = 0
        // Every local starts null. The required ones are checked through the mask before use, and
        // the optional ones stay null when their keys never arrive, which matches the class's
        // declared defaults.
        var id: String? = null
        var vehicle: ParkingTransactionVehicleDTO? = null
        var areaManager: ParkingTransactionAreaManagerDTO? = null
        var area: ParkingTransactionAreaDTO? = null
        var pointOfSale: ParkingTransactionPointOfSaleDTO? = null
        var state: String? = null
        var requestedStart: String? = null
        var psRightStart: String? = null
        var requestedStop: String? = null
        var psRightStop: String? = null
        var amountPsRightCalculated: String? = null
        var scheduledStop: String? = null
        var nprScheduledStop: String? = null
        var userScheduledStop: String? = null
        var highRisk: Boolean? = null
        var priceOneHourParking: PriceOneHourParkingDTO? = null
        var reading = true
        // Reads elements in whatever order the decoder reports them until DECODE_DONE; an index
        // that repeats is decoded again and replaces the earlier value.
        while (reading) {
            // An index outside 0 to 15 other than DECODE_DONE, such as a decoder's unknown-name
            // marker, aborts with a SerializationException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The value read so far is passed as the previous value, so a format that
                    // merges repeated objects can build on it; otherwise the new decode replaces
                    // it.
                    vehicle = input.decodeSerializableElement(
                        descriptor,
                        1,
                        ParkingTransactionVehicleDtoSerializer,
                        vehicle
                    )
                    seen = seen or 2
                }
                2 -> {
                    areaManager = input.decodeSerializableElement(
                        descriptor,
                        2,
                        ParkingTransactionAreaManagerDTOSerializer,
                        areaManager
                    )
                    seen = seen or 4
                }
                3 -> {
                    area = input.decodeSerializableElement(
                        descriptor,
                        3,
                        ParkingTransactionAreaDTOSerializer,
                        area
                    )
                    seen = seen or 8
                }
                4 -> {
                    pointOfSale = input.decodeSerializableElement(
                        descriptor,
                        4,
                        ParkingTransactionPointOfSaleDtoSerializer,
                        pointOfSale
                    )
                    // From index 4 on, the bits are written in hex; bit i is 1 shl i, so index 4
                    // sets 0x10 and index 13 sets 0x2000.
                    seen = seen or 0x10
                }
                5 -> {
                    state = input.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    requestedStart = input.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        String.serializer(),
                        requestedStart
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    psRightStart = input.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        String.serializer(),
                        psRightStart
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    requestedStop = input.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        String.serializer(),
                        requestedStop
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    psRightStop = input.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        String.serializer(),
                        psRightStop
                    )
                    seen = seen or 0x200
                }
                10 -> {
                    amountPsRightCalculated = input.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        String.serializer(),
                        amountPsRightCalculated
                    )
                    seen = seen or 0x400
                }
                11 -> {
                    scheduledStop = input.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        String.serializer(),
                        scheduledStop
                    )
                    seen = seen or 0x800
                }
                12 -> {
                    nprScheduledStop = input.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        String.serializer(),
                        nprScheduledStop
                    )
                    seen = seen or 0x1000
                }
                13 -> {
                    userScheduledStop = input.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        String.serializer(),
                        userScheduledStop
                    )
                    seen = seen or 0x2000
                }
                14 -> {
                    // high_risk may be absent, present with null, or present with a boolean; only
                    // the latter two reach this branch.
                    highRisk = input.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        Boolean.serializer(),
                        highRisk
                    )
                    // Bit 0x4000 is recorded but lies outside the 0x3fff required mask, so a
                    // missing high_risk never fails decoding.
                    seen = seen or 0x4000
                }
                15 -> {
                    priceOneHourParking = input.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        PriceOneHourParkingDtoSerializer,
                        priceOneHourParking
                    )
                    // Likewise, 0x8000 lies outside the required mask, so a missing price is
                    // accepted.
                    seen = seen or 0x8000
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // 0x3fff covers bits 0 to 13. Example: all required keys plus high_risk give seen =
        // 0x7fff, and 0x7fff and 0x3fff is 0x3fff, so decoding proceeds. Dropping state (bit 0x20)
        // gives 0x7fdf, which masks to 0x3fdf, so a MissingFieldException is thrown.
        if ((seen and 0x3fff) != 0x3fff) {
            throwMissingFieldException(seen, 0x3fff, descriptor)
        }
        // Elements 0 to 5 use !!, which cannot throw once the mask has passed because their decode
        // calls return non-null values; elements 6 to 15 are passed as decoded and may be null.
        return ParkingTransactionDTO(
            id!!,
            vehicle!!,
            areaManager!!,
            area!!,
            pointOfSale!!,
            state!!,
            requestedStart,
            psRightStart,
            requestedStop,
            psRightStop,
            amountPsRightCalculated,
            scheduledStop,
            nprScheduledStop,
            userScheduledStop,
            highRisk,
            priceOneHourParking
        )
    }
}
