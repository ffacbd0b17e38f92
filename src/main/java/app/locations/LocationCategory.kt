package app.locations

/** The kinds of place the map's quick filters show, in the order of the filter switches. */
enum class LocationCategory {
    REGULAR_CHARGING_LOCATIONS,
    FAST_CHARGING_LOCATIONS,
    FUELING_LOCATIONS,
    PARKING_ZONES,
    CARWASH_LOCATIONS,
}
