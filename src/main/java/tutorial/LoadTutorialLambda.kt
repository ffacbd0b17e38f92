/*
 * Collects repository achievements into a TutorialCollector created with argument 0.
 */
package tutorial

private class LoadTutorialLambda(private val viewModel: TutorialViewModel) {
    suspend operator fun invoke() {
        this.viewModel.repository.achievements.collect(TutorialCollector(this.viewModel, 0))
    }
}
