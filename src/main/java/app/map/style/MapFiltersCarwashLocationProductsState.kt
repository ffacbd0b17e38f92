package app.map.style

import app.filter.CarwashLocationFilter

/**
 * navigateBack stays false until the filters are applied, and then tells the screen to close.
 */
public data class MapFiltersCarwashLocationProductsState(
    public val showAllProducts: Boolean,
    public val products: List<CarwashLocationFilter>,
    public val navigateBack: Boolean,
)
