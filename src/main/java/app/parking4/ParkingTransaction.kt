/*
 * Holds one parking transaction: vehicle, area manager, area, point of sale and state objects,
 * start and stop times kept as strings, cost and a high-risk flag. The secondary constructor takes
 * decoded elements plus a bitmask of which arrived, and delegates to the primary one. isShortened
 * is recomputed from the scheduled stops rather than read from input. resolveStartTime picks the
 * start time, and formattedStartMonth builds a month label from it.
 */
package app.parking4

import app.util3.AppUtils
import io.sentry.config.a_2
import io.sentry.config.r
import java.time.ZonedDateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@Serializable(with = ParkingTransactionSerializer::class)
data class ParkingTransaction(
    val id: String,
    val vehicle: ParkingTransactionVehicle,
    val areaManager: ParkingTransactionAreaManager,
    val area: ParkingTransactionArea,
    val pointOfSale: ParkingTransactionPointOfSale,
    val state: CancelableTask,
    val requestedStart: String?,
    val actualStart: String?,
    val requestedStop: String?,
    val actualStop: String?,
    val parkingCost: Double?,
    val scheduledStop: String?,
    val maxScheduledStop: String?,
    val userScheduledStop: String?,
    val highRisk: Boolean,
    val priceOneHourParking: PriceOneHourParking? = null,
) {
    /**
     * Computed once at construction. It is true only when both stops are present and equal as
     * strings, so two nulls give false, and so do the same moment written in two text forms.
     */
    val scheduledStopMatches = scheduledStop != null &&
        maxScheduledStop != null &&
        scheduledStop == maxScheduledStop

    /** The serialized name of [scheduledStopMatches]. */
    val isShortened: Boolean
        get() = scheduledStopMatches

    /**
     * The decoded elements as ParkingTransactionSerializer hands them over; [seen] marks which
     * came, and all but the last two (priceOneHourParking, isShortened) must have. isShortened
     * follows from the stops again.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int, id: String?, vehicle: ParkingTransactionVehicle?,
        areaManager: ParkingTransactionAreaManager?, area: ParkingTransactionArea?,
        pointOfSale: ParkingTransactionPointOfSale?, state: CancelableTask?, requestedStart: String?,
        actualStart: String?, requestedStop: String?, actualStop: String?, parkingCost: Double?,
        scheduledStop: String?, maxScheduledStop: String?, userScheduledStop: String?,
        highRisk: Boolean, priceOneHourParking: PriceOneHourParking?, isShortened: Boolean,
    ) : this(
        id.also { if ((seen and 32767) != 32767) throwMissingFieldException(seen, 32767, ParkingTransactionSerializer.descriptor) }!!,
        vehicle!!, areaManager!!, area!!, pointOfSale!!, state!!, requestedStart, actualStart,
        requestedStop, actualStop, parkingCost, scheduledStop, maxScheduledStop, userScheduledStop,
        highRisk, priceOneHourParking,
    )

    /**
     * Formats the resolved start with the pattern "MMMM yyyy" and passes that text to a_2.r. It
     * yields empty text when no start is available.
     */
    val formattedStartMonth: String
        get() = resolveStartTime()
            ?.let { a_2.r(AppUtils.formatWithPattern("MMMM yyyy", it)) }
            .orEmpty()

    /**
     * The choice between the two starts is made before parsing. Once actualStart is non-null,
     * requestedStart is never consulted, whatever parseIsoInstant returns.
     */
    fun resolveStartTime(): ZonedDateTime? {
        val source = actualStart ?: requestedStart
        return source?.let(AppUtils::parseIsoInstant)
    }

    /**
     * Reading the value of any entry other than index 5 throws IllegalStateException with a
     * message such as "element 3".
     */
    companion object {
        /** The element serializers that are made on first use, by element index: the state's (5). */
        val serializers: Array<Lazy<KSerializer<*>>> =
            Array(17) { index -> lazy { check(index == 5) { "element $index" }; serializer<CancelableTask>() } }
    }
}
