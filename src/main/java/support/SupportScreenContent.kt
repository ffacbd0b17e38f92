/*
 * Shows the support screen: a back button, a title, then one full-width button per support topic,
 * each running a SupportButtonAction built from the view model, the Android context and the
 * topic's position in the list.
 */
package support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.support3.SupportButtonAction
import app.support3.SupportViewModel
import app.theme.AppColors
import nl.qualadex.one.R

/** Support: the frequently asked questions, contact, privacy statement and terms, each opened in the browser. */
@Composable
fun SupportScreenContent(navigator: ScreenNavigator, viewModel: SupportViewModel? = null) {
    // A view model passed in is used as it is; otherwise one is obtained from Hilt.
    val model = viewModel ?: hiltViewModel<SupportViewModel>()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        // Back only pops the navigator; the view model is not told.
        TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.support_title), color = AppColors.textPrimary)
        // The list position becomes the action's kind: 0 frequently asked questions, 1 contact, 2
        // privacy, 3 terms, so reordering this list changes which action each button runs.
        listOf(R.string.support_faq, R.string.support_contact, R.string.support_privacy, R.string.support_terms_and_conditions)
            .forEachIndexed { kind, titleId ->
                TextButton(onClick = SupportButtonAction(model, context, kind), modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(titleId), color = AppColors.textPrimary)
                }
            }
    }
}
