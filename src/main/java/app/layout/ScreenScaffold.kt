/*
 * Fills a padded column with the given container colour, inside app.screen.ScreenScaffold, which
 * gets the title, icon and navigation callback. The column holds a switch above a full-width
 * action button. The switch keeps its own checked state and reports each change through onToggle.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A screen with one switch and an action button that shows progress while it runs. */
@Composable
fun ScreenScaffold(
    titleRes: Int,
    navigationIconRes: Int,
    onNavigationClick: () -> Unit,
    containerColor: Color,
    actionTextRes: Int,
    onActionClick: () -> Unit,
    actionEnabled: Boolean,
    isLoading: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    // The state is saveable, so the switch position survives recreation. It always starts
    // unchecked because the caller passes no initial value.
    var checked by rememberSaveable { mutableStateOf(false) }
    app.screen.ScreenScaffold(titleRes, navigationIconRes, onNavigationClick) {
        Column(Modifier.fillMaxSize().background(containerColor).padding(16.dp)) {
            Switch(checked, { checked = it; onToggle(it) })
            // The button is disabled while loading, so another tap can't start the action again
            // until isLoading turns false. A false actionEnabled disables it too.
            Button(onActionClick, Modifier.fillMaxWidth(), enabled = actionEnabled && !isLoading) {
                if (isLoading) CircularProgressIndicator() else Text(stringResource(actionTextRes))
            }
        }
    }
}
