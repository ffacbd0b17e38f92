package app.fueling

import data.fueling.PriceLevel

data class FuelingProductPriceEntity(
    val locationId: String,
    val productId: String,
    val transactionDate: String?,
    val price: Double?,
    val level: Int?,
    val lastUpdatedDate: String?
) {
    /**
     * Returns the [PriceLevel] matching [level], or [PriceLevel.UNKNOWN] if none does.
     */
    fun findPriceLevel(): PriceLevel {
        // If two entries share a value, the one declared first is returned.
        return PriceLevel.entries.find { it.value == this.level } ?: PriceLevel.UNKNOWN
    }
}
