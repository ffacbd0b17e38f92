/*
 * Lays out the reminder screen's scaffold body in two parts. First a box, inset by the scaffold's
 * padding, holds the reveal header and, unless hideContent is set, the reminder list with its page
 * content. Then a when over the ui state's dialog shows at most one dialog, and each dialog's
 * dismiss and confirm actions call viewModel.dismissDialog, except Setup's confirm, which enables
 * the reminder. Because hideContent and uiState are State values read here, a change to either
 * recomposes this body. This swaps the list or the dialog without any other call.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.control.ReminderController
import app.reminder.ReminderPageContent
import app.reminder.ReminderUiState
import app.reminder.ReminderViewModel
import app.reminder.dialog.ReminderDialog
import app.reminder.list.ReminderList
import app.reminder.list.ReminderListState
import app.reveal.RevealConfig
import app.reveal.RevealHeader
import app.ui.dialogs.MessageDialog
import app.ui.dialogs.ReminderDetailDialog
import app.ui.dialogs.ReminderSetupDialog
import app.ui.prompt.PromptDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold body: header and list content, then the dialog selected by the current ui state.
 */
@Composable
fun ReminderScreenContent(
    innerPadding: PaddingValues,
    viewModel: ReminderViewModel,
    controller: ReminderController,
    listState: ReminderListState,
    hideContent: MutableState<Boolean>,
    scope: CoroutineScope,
    revealConfig: RevealConfig,
    selection: MutableState<*>,
    uiState: State<ReminderUiState>,
) {
    // fillMaxSize comes before padding, so the box spans the screen while its children sit inside
    // the scaffold's bars.
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        // The header gets the same hide flag as the list, so both change on one write to
        // hideContent.
        RevealHeader(null, hideContent.value, controller, null)
        if (!hideContent.value) {
            ReminderList(state = listState) {
                ReminderPageContent(scope, listState, revealConfig, selection, hideContent)
            }
        }
    }
    // Binding dialog lets the Detail branch smart-cast it and read its data.
    when (val dialog = uiState.value.dialog) {
        // Confirming enables the reminder through controller. The switch shows reminderEnabled and
        // flips it through toggleReminder.
        ReminderDialog.Setup -> ReminderSetupDialog(
            null,
            null,
            null,
            null,
            { viewModel.enableReminder(controller) },
            null,
            viewModel::dismissDialog,
            null,
            uiState.value.reminderEnabled,
            viewModel::toggleReminder,
        )
        is ReminderDialog.Detail -> ReminderDetailDialog(dialog.data, viewModel::dismissDialog)
        // Message and SecondaryMessage share the title and button text and differ only in their
        // body text.
        ReminderDialog.Message -> MessageDialog(
            title = stringResource(2131952410),
            text = stringResource(2131952408),
            onDismissRequest = viewModel::dismissDialog,
            confirmText = stringResource(2131951700),
            onConfirm = viewModel::dismissDialog,
        )
        ReminderDialog.Notice -> MessageDialog(
            title = stringResource(2131952407),
            text = stringResource(2131952406),
            onDismissRequest = viewModel::dismissDialog,
            confirmText = stringResource(2131951700),
            onConfirm = viewModel::dismissDialog,
        )
        ReminderDialog.SecondaryMessage -> MessageDialog(
            title = stringResource(2131952410),
            text = stringResource(2131952409),
            onDismissRequest = viewModel::dismissDialog,
            confirmText = stringResource(2131951700),
            onConfirm = viewModel::dismissDialog,
        )
        // Both of the prompt's actions just close it. Any dialog value not matched above shows
        // nothing.
        ReminderDialog.Prompt -> PromptDialog(viewModel::dismissDialog, viewModel::dismissDialog)
        else -> {}
    }
}
