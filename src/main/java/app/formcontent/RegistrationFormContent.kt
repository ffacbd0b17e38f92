/*
 * Builds the body of the registration step as a function object taking padding, a composer and
 * change flags. invoke hands composing to the compose helper, which runs the private Content.
 * Content puts everything in one scrolling column, and each user action goes back out through the
 * callbacks given to the constructor.
 */
package app.formcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.registration.RegistrationState
import app.ui.compose.ButtonStyle
import app.ui.registrationForm
import m0.compose
import nl.qualadex.one.R

/**
 * The on-boarding's registration step's content: the registration form, its create button (waiting
 * while the registration loads) and the step's link ([onNavigate], the screen it opens named on it).
 */
class RegistrationFormContent(
    private val state: RegistrationState,
    private val onFirstnameChange: (String) -> Unit,
    private val onLastnameChange: (String) -> Unit,
    private val onEmailChange: (String) -> Unit,
    private val onPhoneNumberChange: (String) -> Unit,
    private val onPasswordChange: (String) -> Unit,
    private val onDismissErrorDialog: () -> Unit,
    private val onCreateClick: () -> Unit,
    private val onNavigate: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The changed flags are not passed on; compose is given only the composer.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.compose { Content(padding) }

    @Composable
    private fun Content(padding: PaddingValues) {
        // Padding is applied before verticalScroll, so the inset stays fixed around the scrolling
        // area instead of scrolling with it.
        Column(Modifier.fillMaxWidth().padding(padding).verticalScroll(rememberScrollState())) {
            // Each field edit and the dismissal of the error dialog go straight to the callbacks
            // from the constructor; this class keeps no state of its own.
            registrationForm(state, onFirstnameChange, onLastnameChange, onEmailChange, onPhoneNumberChange, onPasswordChange, onDismissErrorDialog)
            // The loading flag is read from the state fixed at construction, so a new instance is
            // needed to show a change.
            ButtonStyle.PrimaryRegular.Button(
                onCreateClick, stringResource(R.string.register_submit), Modifier.padding(horizontal = 24.dp, vertical = 12.dp), isLoading = state.isLoading,
            )
            // The align modifier comes from the Column scope and centres only this link.
            TextButton(onNavigate, Modifier.align(Alignment.CenterHorizontally).padding(12.dp)) { Text(stringResource(R.string.tutorial_title)) }
        }
    }
}
