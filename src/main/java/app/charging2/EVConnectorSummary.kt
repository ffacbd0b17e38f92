/*
 * Describes one connector group (status, type, power, count, tariff key) and derives its
 * availability from the nullable flag.
 */
package app.charging2

data class EVConnectorSummary(
    val status: ZalriVanStatus,
    val type: ConnectorType,
    val power: Double,
    val total: Int,
    val tariffKey: String,
    val isAvailable: Boolean?,
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it, and a copy starts with
     * null.
     */
    var details: Tariff? = null

    // An unknown availability (null) is reported as UNKNOWN.
    val availability = when (isAvailable) {
        true -> AvailabilityStatus.AVAILABLE
        false -> AvailabilityStatus.UNAVAILABLE
        null -> AvailabilityStatus.UNKNOWN
    }
}
