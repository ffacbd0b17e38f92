package app.mapfilters

/**
 * navigateBack is set to true only after the filters are saved and logged.
 */
data class MapFiltersFuelingLocationBrandsState(
    val showAllBrands: Boolean,
    val brands: List<String>,
    val navigateBack: Boolean,
)
