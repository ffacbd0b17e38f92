package app.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/** What the settings screen shows: its save action, the leave dialog and the save prompt. */
data class SettingsUiState(
    val shouldNavigateBack: Boolean = false,
    val isActionEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val showDialog: Boolean = false,
    val showPrompt: Boolean = false,
)

/**
 * The settings screen's view model: a toggled setting is pending until the action saves it (after
 * the prompt confirms); leaving with a pending change asks first in the dialog.
 */
class SettingsViewModel : ViewModel() {
    var uiState by mutableStateOf(SettingsUiState())
        private set

    /** The saved setting, and the one toggled on screen. */
    var enabled: Boolean = false
        private set
    var pending: Boolean = false
        private set

    /** A shown screen is no longer leaving. */
    fun onScreenShown() {
        uiState = uiState.copy(shouldNavigateBack = false)
    }

    fun onToggle(checked: Boolean) {
        pending = checked
        uiState = uiState.copy(isActionEnabled = pending != enabled)
    }

    fun onActionClick() {
        uiState = uiState.copy(showPrompt = true)
    }

    fun onPromptConfirm() {
        uiState = uiState.copy(showPrompt = false, isLoading = true)
        enabled = pending
        uiState = uiState.copy(isLoading = false, isActionEnabled = false, shouldNavigateBack = true)
    }

    fun onPromptDismiss() {
        uiState = uiState.copy(showPrompt = false)
    }

    fun onBackClick() {
        uiState = if (uiState.isActionEnabled) uiState.copy(showDialog = true) else uiState.copy(shouldNavigateBack = true)
    }

    fun onBackPressed() = onBackClick()

    /** Leaves without saving. */
    fun onDialogConfirm() {
        pending = enabled
        uiState = uiState.copy(showDialog = false, isActionEnabled = false, shouldNavigateBack = true)
    }

    fun onDialogCancel() {
        uiState = uiState.copy(showDialog = false)
    }

    fun onDialogDismiss() = onDialogCancel()
}
