package app.reminders

import account.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Loads the reminders: the user is fetched again, and every user the repository hands out is
 * mapped into the view model's state (ReminderStateMapper), until the view model is cleared.
 */
class ReminderLoadCoroutine(
    private val viewModel: ReminderWarningHandler,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { viewModel.userRepository.syncUser(false) }
        viewModel.userRepository.events.collectLatest(ReminderStateMapper(viewModel, null) as suspend (User?) -> Unit)
    }
}
