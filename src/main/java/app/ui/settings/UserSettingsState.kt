package app.ui.settings

import account.model.User

/** The user settings' state: the signed-in user, null when signed out. */
data class EntrySaveOneTask(val user: User?)

/** Puts each user that the repository emits into the view model's state. */
class EntryDeleteTask(private val viewModel: UserSettingsViewModel, ignored: Any?) : suspend (User?) -> Unit {
    override suspend fun invoke(user: User?) {
        viewModel.uiState.value = EntrySaveOneTask(user)
    }
}
