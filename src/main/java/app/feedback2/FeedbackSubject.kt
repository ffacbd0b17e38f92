/*
 * Lists the subjects a feedback message can be about, each carrying the string resource of its
 * label.
 */
package app.feedback2

import nl.qualadex.one.R

/**
 * What a feedback message is about; each subject offers its own label in the subject picker.
 */
enum class FeedbackSubject(val title: Int) {
    /**
     * The order of the entries fixes each subject's ordinal, so reordering them changes it.
     */
    PRICE(R.string.feedback_option_price_incorrect),
    LOCATION(R.string.feedback_option_location),
    CHARGER_NOT_ACCESSIBLE(R.string.feedback_option_charger_not_accessible),
    CARD_NOT_ACCEPTED(R.string.feedback_option_card_not_accepted),
    AVAILABILITY(R.string.feedback_option_availability),
    CONNECTOR_TYPE(R.string.feedback_option_connector_type),
    OPENING_HOURS(R.string.feedback_option_opening_hours),
    DETAILS(R.string.feedback_option_details),
    WASHING_METHOD(R.string.feedback_option_washing_method),
    APP_INFORMATION(R.string.feedback_option_app_information),
    ACCOUNT(R.string.feedback_option_account),
    TIPS(R.string.feedback_option_tips),
    OTHER(R.string.feedback_option_other);

    /**
     * Reads the same resource as title, so both names give the one label.
     */
    val labelRes: Int get() = title
}
