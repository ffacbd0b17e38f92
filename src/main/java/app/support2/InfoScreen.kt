package app.support2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.ScreenScaffold

/**
 * A screen with its title bar and one button at the bottom. Nothing on it shows a link yet, so
 * [onLinkClick] is kept for the callers but not called.
 */
@Composable
fun InfoScreen(
    titleRes: Int,
    navigationIconRes: Int,
    onNavigationClick: () -> Unit,
    buttonTextRes: Int,
    onButtonClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onLinkClick: (String) -> Unit,
) {
    ScreenScaffold(titleRes, navigationIconRes, onNavigationClick) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Spacer(Modifier.weight(1f))
            Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(buttonTextRes)) }
        }
    }
}
