/*
 * Holds the tutorial screen's achievements result, an optional user, and a
 * completion-animation-shown flag.
 */
package tutorial

import account.model.User
import app.licenseplate.AchievementsResult

data class TutorialUiState(
    val achievementsResult: AchievementsResult,
    val user: User?,
    val hasShownCompleteAnimation: Boolean,
)
