package com.bumptech.glide

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A bag of shortened helpers; each member says what it is.
 */
object d_2 {
    /** Compose's BackHandler: [onBack] takes the back press while [enabled]. */
    @Composable
    fun c(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

    /**
     * A one-line form field as wide as its place: its label and placeholder from resources, the
     * error text [errorRes] under it while [isError].
     */
    @Composable
    fun k(
        value: String,
        onValueChange: (String) -> Unit,
        labelRes: Int,
        modifier: Modifier = Modifier,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        isError: Boolean = false,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardType: KeyboardType = KeyboardType.Text,
        capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
        placeholderRes: Int? = null,
        errorRes: Int? = null,
        imeAction: ImeAction = ImeAction.Default,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = { Text(stringResource(labelRes)) },
            placeholder = placeholderRes?.let { { Text(stringResource(it)) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            supportingText = if (isError && errorRes != null) ({ Text(stringResource(errorRes)) }) else null,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = imeAction),
            singleLine = true,
        )
    }
}
