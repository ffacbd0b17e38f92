package tutorial

import account.model.AchievementProgress
import account.model.User
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.UserRepository
import app.licenseplate.AchievementsResult
import app.licenseplate.EncryptedPreferences
import app.licenseplate.ParkingListLoading
import app.licenseplate.sharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The getting-started checklist: the achievements of /iam/achievements with the user, the
 * completion shown once (the flag the repository clears while a step is open), and a reset that
 * opens every step again.
 */
class TutorialViewModel(
    val repository: UserRepository,
    private val preferences: EncryptedPreferences,
) : ViewModel() {
    private val state = mutableStateOf(
        TutorialUiState(ParkingListLoading, null, preferences.sharedPreferences.getBoolean(SHOWN_KEY, false)),
    )
    val uiState: State<TutorialUiState> get() = state

    init {
        viewModelScope.launch { repository.achievements.collect(TutorialCollector(this@TutorialViewModel, 0)) }
        viewModelScope.launch { repository.events.collect(TutorialCollector(this@TutorialViewModel, 1)) }
        viewModelScope.launch { repository.refreshAchievements(false) }
    }

    internal fun update(change: (TutorialUiState) -> TutorialUiState) {
        state.value = change(state.value)
    }

    /** True once every step is completed and the completion has not been shown yet. */
    val showCompleteAnimation: Boolean
        get() = uiState.value.run {
            val steps = achievementsResult.getItems()
            !hasShownCompleteAnimation && !steps.isNullOrEmpty() && steps.all { it.progress == AchievementProgress.COMPLETED }
        }

    fun setCompleteAnimationShown() {
        preferences.sharedPreferences.edit().putBoolean(SHOWN_KEY, true).apply()
        update { it.copy(hasShownCompleteAnimation = true) }
    }

    /** Opens every step again; a step that fails to reset is logged and the others still go. */
    fun reset() = viewModelScope.launch {
        uiState.value.achievementsResult.getItems()?.forEach {
            try {
                repository.deleteAchievement(it)
            } catch (e: Exception) {
                Timber.e(e, "failed to delete achievement")
            }
        }
        coroutineScope(TutorialBlock(this@TutorialViewModel, true, null))
    }

    private companion object {
        const val SHOWN_KEY = "key_has_shown_tutorial_complete_animation"
    }
}

/** Puts what a flow of the repository gives into the tutorial state: 0 the achievements, 1 the user. */
class TutorialCollector(private val viewModel: TutorialViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> viewModel.update { it.copy(achievementsResult = value as AchievementsResult) }
        else -> viewModel.update { it.copy(user = value as User?) }
    }
}

/** Loads the checklist again ([force] even when it is loaded), as after a step changed. */
class TutorialBlock(
    private val viewModel: TutorialViewModel,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repository.refreshAchievements(force)
}
