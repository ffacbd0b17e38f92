/*
 * Value holder for fueling location filtering: a show flag, an optional default product id, an
 * optional brand list, and three boolean switches for all brands, affiliated locations and
 * European-card locations.
 */
package app.filter

data class FuelingLocationFilter(
    val show: Boolean,
    val defaultProductId: String?,
    val brands: List<FuelingLocationBrand>?,
    val showAllBrands: Boolean,
    val showAffiliatedFuelingLocations: Boolean,
    val showEuropeanCardFuelingLocations: Boolean
)
