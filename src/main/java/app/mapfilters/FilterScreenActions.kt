package app.mapfilters

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * List content of the brand filter screen: a header with the "show all brands" switch
 * followed by one row per brand. Nothing is shown while no brands are loaded.
 */
fun LazyListScope.fuelingLocationBrandsList(
    viewModel: MapFiltersFuelingLocationBrandsViewModel,
) {
    if (viewModel.currentState().brands.isNotEmpty()) {
        item {
            // The switch only changes showAllBrands in state; nothing is stored until the filters
            // are applied.
            FuelingLocationBrandsHeader(
                viewModel = viewModel,
                onShowAllBrandsChange = { showAllBrands -> viewModel.toggleShowAll(showAllBrands) },
            )
        }

        val brandItems = viewModel.currentState().brands
        // One row per brand string; no key is passed, so rows are keyed by position.
        items(brandItems) { item ->
            FuelingLocationBrandItem(brand = item, viewModel = viewModel)
        }
    }
}
