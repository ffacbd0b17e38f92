package app.products

import account.model.Product

/** The connected products screen: the user's products, which are picked for disconnecting, and its dialog. */
data class ProductsState(
    val isLoading: Boolean,
    val items: List<Product>,
    val hasSelection: Boolean,
    val allSelected: Boolean,
    val showGeneralErrorDialog: Boolean,
)
