/*
 * Shows a collapsible settings section bound to SettingsViewModel: tapping the title flips the
 * caller's expanded state, and when open, a switch forwards each toggle to onToggle while the save
 * button is enabled only as uiState allows. Pressing save asks for the prompt, whose answers go
 * back to the view model.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ConfirmPrompt

/** The settings as a section: its title opens and closes it; open, it shows the switch and the save action. */
@Composable
fun SettingsSectionContent(viewModel: SettingsViewModel, expanded: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(2131952374), Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }.padding(16.dp))
        if (expanded.value) {
            // Seeded once from pending and kept across recreation; after that the switch follows
            // this local value, which each change also hands to onToggle.
            var checked by rememberSaveable { mutableStateOf(viewModel.pending) }
            Switch(checked, { checked = it; viewModel.onToggle(it) }, Modifier.padding(horizontal = 16.dp))
            TextButton({ viewModel.onActionClick() }, enabled = viewModel.uiState.isActionEnabled) { Text(stringResource(2131952367)) }
        }
    }
    // Outside the Column and independent of expanded, so the prompt shows whenever showPrompt is
    // set, even when the section is collapsed.
    if (viewModel.uiState.showPrompt) {
        ConfirmPrompt({ viewModel.onPromptDismiss() }, { viewModel.onPromptConfirm() })
    }
}
