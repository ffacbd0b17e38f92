/*
 * Holds one achievement with its progress and picks the badge drawable from the event that
 * completes it.
 */
package account.model

import nl.qualadex.one.R

data class Achievement(
    val id: String,
    val name: String,
    val translationKey: String,
    val startEvent : String?,
    val completeEvent : String?,
    val progress : AchievementProgress
) {
    /**
     * Only completeEvent decides; a null or unlisted event such as "user.logout" falls back to the
     * generic achievement drawable.
     */
    val iconResId : Int = when(completeEvent) {
        "user.save_notification_preference" -> R.drawable.achievement_notifications
        "user.connect_product" -> R.drawable.achievement_charging
        "user.save_favorite" -> R.drawable.achivement_save_favorite
        "user.register" -> R.drawable.achivement_register
        else -> R.drawable.achievement
    }
}
