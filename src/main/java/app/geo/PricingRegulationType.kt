package app.geo

/** Whether a parking zone's pricing regulation holds its base fares or the fares added to them. */
enum class PricingRegulationType {
    BASE,
    ADDITIONAL
}
