package app.ui.composables

/** The size a component is drawn in. */
enum class ComponentSize {
    SMALL,
    LARGE,
}

typealias FuelingLocationPriceDTOCompanion = ComponentSize
