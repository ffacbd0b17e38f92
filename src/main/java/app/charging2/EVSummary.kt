package app.charging2

/**
 * isAvailable is null when availability is unknown; ZalriVanDetails reports that as
 * UNKNOWN.
 */
data class EVSummary(
    val status: ZalriVanStatus,
    val total: Int,
    val isAvailable: Boolean?,
)
