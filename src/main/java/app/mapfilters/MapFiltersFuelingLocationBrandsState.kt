package app.mapfilters

/**
 * navigateBack is set to true only after the filters are saved and logged.
 */
data class MapFiltersFuelingLocationBrandsState(
    val showAllBrands: Boolean,
    val brands: List<String>,
    val navigateBack: Boolean,
) {
    companion object {
        /** copy() as the Java steps make it: a set bit of [mask] keeps the field (1 showAllBrands, 2 brands); navigateBack is kept. */
        @JvmStatic
        fun copy(state: MapFiltersFuelingLocationBrandsState, showAllBrands: Boolean, brands: List<String>?, mask: Int) =
            state.copy(
                showAllBrands = if (mask and 1 != 0) state.showAllBrands else showAllBrands,
                brands = if (mask and 2 != 0) state.brands else brands!!,
            )
    }
}
