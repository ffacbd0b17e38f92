package app.actions

import app.licenseplate.AchievementsResult
import app.licenseplate.ParkingListLoaded
import kotlinx.coroutines.flow.update

/** Puts the repository's active parking transactions into the home state; none while loading or after a failure. */
class ActiveTransactionsCollector(private val owner: HomeContainerViewModel) {
    operator fun invoke(result: AchievementsResult) {
        val transactions = (result as? ParkingListLoaded)?.transactions.orEmpty()
        owner.state.update { it.copy(activeParkingTransactions = transactions) }
    }
}
