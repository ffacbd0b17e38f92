/*
 * A single-line outlined field that asks the keyboard for capitals and shows its label and, only
 * while in error, an error line beneath it.
 */
package app.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization

/** A licence plate field: one line of capitals, its label, and [errorText] under it while [isError]. */
@Composable
fun PlateTextField(value: String, onValueChange: (String) -> Unit, isError: Boolean, label: Int, errorText: Int) {
    // With no error, supportingText is null rather than an empty slot, so no line is drawn under
    // the field. Characters capitalization is only a keyboard hint and does not convert typed
    // lowercase.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        isError = isError,
        supportingText = if (isError) ({ Text(stringResource(errorText)) }) else null,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        singleLine = true,
    )
}
