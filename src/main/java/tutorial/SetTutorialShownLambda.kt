/*
 * On invocation, forwards the stored shown flag to the repository's refreshAchievements.
 */
package tutorial

private class SetTutorialShownLambda(
    private val viewModel: TutorialViewModel,
    private val shown: Boolean,
) {
    suspend operator fun invoke() {
        this.viewModel.repository.refreshAchievements(this.shown)
    }
}
