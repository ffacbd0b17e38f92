package app.logging.ui

/** How far a fuel price shown on the map can be trusted (MapViewModel.getPriceStatus). */
enum class MapStyle {
    NONE,
    CONFIRMED_MULTIPLE_USERS,
    PRICE_OUTDATED,
    USER_FEEDBACK_PRICE;
}
