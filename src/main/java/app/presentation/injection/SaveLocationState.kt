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
) {
    companion object {
        /**
         * The copy that the Java callers make: each of the first five fields is taken from the
         * arguments where its bit in [mask] is clear and kept where it is set.
         */
        @JvmStatic
        fun copy(state: SaveLocationState, title: String?, isError: Boolean, canFavorite: Boolean, isFavorite: Boolean, navigateBackToMap: Boolean, mask: Int) =
            state.copy(
                title = if (mask and 1 == 0) title!! else state.title,
                isError = if (mask and 2 == 0) isError else state.isError,
                canFavorite = if (mask and 4 == 0) canFavorite else state.canFavorite,
                isFavorite = if (mask and 8 == 0) isFavorite else state.isFavorite,
                navigateBackToMap = if (mask and 16 == 0) navigateBackToMap else state.navigateBackToMap,
            )
    }
}
