/*
 * Applies each change in a ProductAttributes response, in order, to a setting in the view model's
 * mapFilterDataStore. Fueling changes also carry key/value pairs that set further fueling filters.
 * An unhandled type throws UnsupportedAttributeException, which stops the loop but keeps the
 * changes already written.
 */
package app.connect

import app.sync.ProductAttributes
import app.tasks.UnsupportedAttributeException

/**
 * Applies the received product attributes to the map filter settings.
 */
internal class ProductAttributeSync(
    private val response: ProductAttributes,
    private val viewModel: ProductSwitchViewModel,
) {
    suspend fun sync() {
        val mapFilterDataStore = viewModel.mapFilterDataStore

        for (change in response.changes) {
            val enabled = change.enabled

            when (change.type) {
                AttributeTypeDTO.CHARGING_NETWORK -> {
                    mapFilterDataStore.syncChargingFilters(enabled)
                }
                AttributeTypeDTO.PARKING_ZONE -> {
                    mapFilterDataStore.setParkingZonesEnabled(enabled)
                }
                AttributeTypeDTO.CARWASH -> {
                    mapFilterDataStore.setCarwashEnabled(enabled)
                }
                AttributeTypeDTO.FUELING -> {
                    mapFilterDataStore.setFuelingLocationsEnabled(enabled)

                    // Keys other than these three are skipped.
                    for (value in change.values) {
                        val key = value.key
                        val dvalue = value.value

                        when (key) {
                            "fueling_card" -> {
                                // Only the exact string "EUR" enables the setting; null or any
                                // other value disables it.
                                mapFilterDataStore.setEuropeanCardFuelingLocations(dvalue == "EUR")
                            }
                            "affiliated" -> {
                                // toBoolean is true only for "true" in any letter case, so every
                                // other value disables affiliated locations.
                                mapFilterDataStore.setAffiliatedFuelingLocations(dvalue != null && dvalue.toBoolean())
                            }
                            "product_id" -> {
                                // A missing or empty product_id leaves the stored default
                                // unchanged.
                                if (!dvalue.isNullOrEmpty()) {
                                    mapFilterDataStore.setDefaultProductId(dvalue)
                                }
                            }
                        }
                    }
                }
                // Accepted and ignored, so this type does not reach the throwing branch.
                AttributeTypeDTO.DOUBLE_PARKING -> {
                }
                else -> {
                    throw UnsupportedAttributeException()
                }
            }
        }
    }
}
