/*
 * Immutable product-filter screen state, replaced through copy rather than changed in place.
 */
package app.map.style

import app.location.LocationProduct

public data class MapFiltersCarwashLocationProductsState(
    public val showAllProducts: Boolean,
    public val products: List<LocationProduct>,
    public val navigateBack: Boolean,
)
