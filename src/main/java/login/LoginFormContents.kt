package login

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.TextButtonContent
import app.login.ToggleAction
import m0.compose

/** The login form's forgot-password link (kind 0): a text button, labelled by TextButtonContent, that runs [onClick]. */
class ForgotPasswordContent(val kind: Int, private val onClick: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Content() }

    @Composable
    private fun Content() {
        TextButton(onClick, Modifier.padding(horizontal = 12.dp)) { TextButtonContent(this, currentComposer, 0) }
    }
}

/** The password field's trailing icon: a button that shows or hides the password (ToggleAction of [visible], its [kind]). */
class PasswordToggleContent(private val visible: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        IconButton({ ToggleAction(visible, kind).invoke() }) { Icon(Icons.Filled.Lock, null) }
    }
}
