package app.presentation.injection

/**
 * isFavorite starts true in the view model; isError marks a blank title on save.
 */
data class SaveLocationState(
    val title: String,
    val isError: Boolean,
    val canFavorite: Boolean,
    val isFavorite: Boolean,
    /**
     * After the charging location was saved, this indicates we should go back to the map.
     */
    val navigateBackToMap: Boolean,
    val hasSubscription: Boolean,
    val showSubscriptionDialog: Boolean,
)
