package app.fueling

import data.fueling.Region

/**
 * Entity class representing a specific/actual location.
 */
data class FuelingLocationEntity(
    val id: String,
    val longitude: Double,
    val latitude: Double,
    val products: ArrayList<String>,
    val name: String,
    val affiliated: Boolean,
    val card: String
) {
    /**
     * Returns the [Region] whose code matches [card], or [Region.UNKNOWN] if none does.
     */
    val brand: Region
        get() = Region.entries.find { it.code == card } ?: Region.UNKNOWN
}
