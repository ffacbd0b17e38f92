/*
 * Holds one immutable snapshot of the map filter screen: a loading flag, the charging, plug-type,
 * fueling, parking and carwash switches, the chosen fueling product, the brand and carwash product
 * lists, and a flag for going back to the map. updateMapFilters fills it from the stored filters
 * with copy(). The companion offers a copy driven by a bit mask, where each bit chooses between
 * the old value and the new one.
 */
package app.filters

import app.location.LocationProduct

/**
 * Only fuelingLocationDefaultProduct may be null; both lists are non-null, so code that builds a
 * state must pass an empty list when nothing is selected.
 */
data class MapFiltersState(
    val isLoading: Boolean,
    val showChargingLocations: Boolean,

    val showPlugTypeType2: Boolean,
    val showPlugTypeCCS: Boolean,
    val showPlugTypeChademo: Boolean,
    val showAvailableChargingLocations: Boolean,
    val showPublicChargingLocations: Boolean,
    val showSemiPublicChargingLocations: Boolean,

    val showFuelingLocations: Boolean,
    val fuelingLocationDefaultProduct: LocationProduct?,
    val fuelingLocationBrands: List<String>,
    val showAllFuelingLocationBrands: Boolean,
    val showAffiliatedFuelingLocations: Boolean,
    val showEuropeanCardFuelingLocations: Boolean,

    val showParkingZones: Boolean,

    val showCarwashLocations: Boolean,
    val carwashLocationProducts: List<LocationProduct>,
    val showAllCarwashLocationProducts: Boolean,

    val navigateBackToMap: Boolean,
) {
    /**
     * Holds copyMasked, which Java code sees as a static method of MapFiltersState named
     * copy$default.
     */
    companion object {
        /**
         * copy() as the Java steps make it: the fields from showChargingLocations to
         * showAllCarwashLocationProducts are bits 1 to 17 of [mask]; a set bit keeps the value of
         * [state], a clear one takes the argument. isLoading and navigateBackToMap are kept.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            state: MapFiltersState,
            showChargingLocations: Boolean,
            showPlugTypeType2: Boolean,
            showPlugTypeCCS: Boolean,
            showPlugTypeChademo: Boolean,
            showAvailableChargingLocations: Boolean,
            showPublicChargingLocations: Boolean,
            showSemiPublicChargingLocations: Boolean,
            showFuelingLocations: Boolean,
            fuelingLocationDefaultProduct: LocationProduct?,
            fuelingLocationBrands: List<String>?,
            showAllFuelingLocationBrands: Boolean,
            showAffiliatedFuelingLocations: Boolean,
            showEuropeanCardFuelingLocations: Boolean,
            showParkingZones: Boolean,
            showCarwashLocations: Boolean,
            carwashLocationProducts: List<LocationProduct>?,
            showAllCarwashLocationProducts: Boolean,
            mask: Int,
        ): MapFiltersState {
            // keep(n) tests bit n of mask; bit 0 and any bit above 17 are never read. Example:
            // mask 1026 is 2 plus 1024, which sets bits 1 and 10, so showChargingLocations and
            // fuelingLocationBrands come from state and the other fifteen fields come from the
            // arguments.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // When bit 10 or 16 is clear, a null fuelingLocationBrands or carwashLocationProducts
            // argument throws NullPointerException at !!. When the bit is set, that argument is
            // ignored, and so is any other argument whose bit is set, so its value does not
            // matter.
            return state.copy(
                showChargingLocations = if (keep(1)) state.showChargingLocations else showChargingLocations,
                showPlugTypeType2 = if (keep(2)) state.showPlugTypeType2 else showPlugTypeType2,
                showPlugTypeCCS = if (keep(3)) state.showPlugTypeCCS else showPlugTypeCCS,
                showPlugTypeChademo = if (keep(4)) state.showPlugTypeChademo else showPlugTypeChademo,
                showAvailableChargingLocations = if (keep(5)) state.showAvailableChargingLocations else showAvailableChargingLocations,
                showPublicChargingLocations = if (keep(6)) state.showPublicChargingLocations else showPublicChargingLocations,
                showSemiPublicChargingLocations = if (keep(7)) state.showSemiPublicChargingLocations else showSemiPublicChargingLocations,
                showFuelingLocations = if (keep(8)) state.showFuelingLocations else showFuelingLocations,
                fuelingLocationDefaultProduct = if (keep(9)) state.fuelingLocationDefaultProduct else fuelingLocationDefaultProduct,
                fuelingLocationBrands = if (keep(10)) state.fuelingLocationBrands else fuelingLocationBrands!!,
                showAllFuelingLocationBrands = if (keep(11)) state.showAllFuelingLocationBrands else showAllFuelingLocationBrands,
                showAffiliatedFuelingLocations = if (keep(12)) state.showAffiliatedFuelingLocations else showAffiliatedFuelingLocations,
                showEuropeanCardFuelingLocations = if (keep(13)) state.showEuropeanCardFuelingLocations else showEuropeanCardFuelingLocations,
                showParkingZones = if (keep(14)) state.showParkingZones else showParkingZones,
                showCarwashLocations = if (keep(15)) state.showCarwashLocations else showCarwashLocations,
                carwashLocationProducts = if (keep(16)) state.carwashLocationProducts else carwashLocationProducts!!,
                showAllCarwashLocationProducts = if (keep(17)) state.showAllCarwashLocationProducts else showAllCarwashLocationProducts,
            )
        }
    }
}
