/*
 * Immutable snapshot of everything the screen shows. The view model replaces it as a whole,
 * through copy, whenever one of its sources emits.
 */
package app.welvavo

import account.model.User
import app.licenseplate.AchievementsResult

data class WelvaVoState(
    val isLoading: Boolean,
    val user: User?,
    val showLogoutConfirmationDialog: Boolean,
    val inboxBadgeCount: Int,
    val activeParkingTransactions: List<ActiveParkingTransaction>,
    val achievementsResult: AchievementsResult,
    val hasShownTutorialCompleteAnimation: Boolean,
)
