package app.map.style

import app.carwash.cache.CarwashRepository
import app.filter.CarwashLocationFilter
import app.location.LocationProduct
import kotlinx.coroutines.CoroutineScope

/** The carwash products to choose from, under the name the products screen loads them by. */
suspend fun CarwashRepository.getProducts(): List<LocationProduct> = loadWashes()

/** Shows [products] with the stored selection of [filters]: the chosen ids and whether all are shown. */
public class SetProductsSuspend(
    public val viewModel: MapFiltersViewModel,
    public val filters: CarwashLocationFilter,
    public val products: List<LocationProduct>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.addAll(filters.products)
        viewModel._uiState.value = viewModel.uiState.copy(showAllProducts = filters.showAllProducts, products = products)
    }
}
