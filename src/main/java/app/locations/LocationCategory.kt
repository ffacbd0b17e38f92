package app.locations

import nl.qualadex.one.R

/** The kinds of place the map's quick filters show, in the order of the filter switches, with their button text. */
enum class LocationCategory(val label: Int) {
    REGULAR_CHARGING_LOCATIONS(R.string.map_quick_filter_regular_charging),
    FAST_CHARGING_LOCATIONS(R.string.map_quick_filter_fast_charging),
    FUELING_LOCATIONS(R.string.map_legend_fueling_locations),
    PARKING_ZONES(R.string.map_legend_parking_zones),
    CARWASH_LOCATIONS(R.string.map_legend_carwash_locations),
}
