package app.charging

/**
 * A row of the charging_locations table. connectors is stored as a JSON list of strings.
 */
data class ZalriVanEntity(
    val id: String,
    val accessType: String,
    val country: String,
    val affiliated: Boolean,
    val longitude: Double,
    val latitude: Double,
    val fastCharge: Boolean,
    val connectors: List<String>,
) {
    val zalriVanId: String get() = id
    val isFastCharge: Boolean get() = fastCharge
}
