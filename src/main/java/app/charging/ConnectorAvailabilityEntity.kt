package app.charging

/**
 * A row of the connector_availability_list table: which connector kinds of a charging location
 * are free, null where unknown, and when that was last fetched (ISO text).
 */
data class ConnectorAvailabilityEntity(
    val zalriVanId: String,
    val isType2Available: Boolean?,
    val isCCSAvailable: Boolean?,
    val isChademoAvailable: Boolean?,
    val lastUpdatedDate: String?,
)
