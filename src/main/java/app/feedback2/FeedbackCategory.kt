package app.feedback2

import nl.qualadex.one.R

/**
 * The kind of place (or the app) a feedback message is about. The subject picker offers
 * subjects by its ordinal: the two charging kinds share one list.
 */
enum class FeedbackCategory(val titleRes: Int) {
    CHARGING_LOCATIONS(R.string.feedback_type_charging_locations),
    CHARGING_PRICE(R.string.feedback_type_charging_price),
    FUELING_LOCATIONS(R.string.feedback_type_fueling_locations),
    PARKING_ZONES(R.string.feedback_type_parking_zones),
    CARWASH_LOCATIONS(R.string.feedback_type_carwash_locations),
    GENERAL(R.string.feedback_type_general);
}
