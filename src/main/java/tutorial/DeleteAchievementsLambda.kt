package tutorial

import timber.log.Timber

private class DeleteAchievementsLambda(private val viewModel: TutorialViewModel) {
    suspend operator fun invoke() {
        val result = this.viewModel.uiState.value.achievementsResult
        val achievements = result.getItems()
        // There is nothing to delete when the current result holds no items.
        if (achievements == null) return

        for (achievement in achievements) {
            // A failed delete is logged and skipped, so the remaining achievements are still
            // tried.
            try {
                this.viewModel.repository.deleteAchievement(achievement)
            } catch (e: Exception) {
                Timber.e(e, "failed to delete achievement")
            }
        }
    }
}
