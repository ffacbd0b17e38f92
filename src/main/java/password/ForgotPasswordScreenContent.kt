/*
 * Keeps the typed address in saveable state seeded from email. The send button hands the address
 * to resultNavigator.b, and the back button calls navigateBack. The address is passed only on
 * send; leaving by back passes nothing.
 */
package password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import d8.f_2
import nl.qualadex.one.R

/**
 * Forgot password: the e-mail address of the account, which the screen hands back to the login
 * (the text result of its destination) when sent.
 */
@Composable
fun ForgotPasswordScreenContent(resultNavigator: f_2, email: String? = null) {
    // rememberSaveable keeps the text across configuration changes and recreation. email only
    // seeds the first value, so a later change to the parameter is ignored, and null starts the
    // field empty.
    var value by rememberSaveable { mutableStateOf(email.orEmpty()) }
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        TextButton(onClick = { resultNavigator.navigateBack() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.forgot_password_title), color = AppColors.textPrimary)
        OutlinedTextField(
            value = value,
            onValueChange = { value = it },
            label = { Text(stringResource(R.string.forgot_password_email)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The button is disabled while the text is blank, so an all-spaces entry cannot be sent.
        // The text is passed untrimmed, so leading or trailing spaces go out with it.
        Button(onClick = { resultNavigator.b(value) }, enabled = value.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.forgot_password_send))
        }
    }
}
