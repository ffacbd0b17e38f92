package app.parking4

import app.util3.AppUtils
import io.sentry.config.a_2
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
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
     * True only when both stops are present and equal; two nulls give false, so a missing maximum
     * never counts as a match.
     */
    val scheduledStopMatches = scheduledStop != null &&
        maxScheduledStop != null &&
        scheduledStop == maxScheduledStop

    /**
     * Empty string when no start time resolves; otherwise the start formatted as full month name
     * and year, then passed through a_2.r.
     */
    val formattedStartMonth: String
        get() = resolveStartTime()
            ?.let { a_2.r(AppUtils.formatWithPattern("MMMM yyyy", it)) }
            .orEmpty()

    /**
     * Prefers actualStart and falls back to requestedStart; null when both are absent.
     */
    fun resolveStartTime(): ZonedDateTime? {
        val source = actualStart ?: requestedStart
        return source?.let(AppUtils::parseIsoInstant)
    }
}
