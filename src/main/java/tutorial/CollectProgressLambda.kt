/*
 * Collects repository events into a TutorialCollector created with argument 1.
 */
package tutorial

private class CollectProgressLambda(private val viewModel: TutorialViewModel) {
    suspend operator fun invoke() {
        this.viewModel.repository.events.collect(TutorialCollector(this.viewModel, 1))
    }
}
