package com.bumptech.glide

import account.AccountDeletionViewModel
import account.DispatchAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.theme.AppColors
import m0.compose
import nl.qualadex.one.R
import screen.state.f_2

/**
 * A bag of shortened helpers; each member says what it is.
 */
object d_2 {
    /** Navigates [navigator] to [direction]'s route. */
    @JvmStatic
    fun U(navigator: ScreenNavigator, direction: f_2) = navigator.navigate(direction)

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

    /**
     * [k] as lowered code calls it with its composer: the e-mail (keyboard 6) or password (7) field,
     * [trailingIcon] a lowered composable lambda, ime action 6 going on to the next field. The
     * places that no caller fills (read-only, prefix, colours, shape ...) hold zeros and nulls.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun k(
        modifier: Modifier, value: String, onValueChange: (String) -> Unit, labelRes: Int?, leadingIcon: Any?,
        readOnly: Boolean, prefix: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardType: Int, capitalization: Int, autoCorrect: Boolean, suffix: Any?, textColor: Long, containerColor: Long,
        borderColor: Long, errorColor: Long, minHeight: Float, placeholderRes: Int?, errorRes: Int?, supportingText: Any?,
        imeAction: Int, composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = composer.compose {
        k(
            value, onValueChange, labelRes ?: 0, modifier,
            trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardType = when (keyboardType) { 6 -> KeyboardType.Email; 7 -> KeyboardType.Password; else -> KeyboardType.Text },
            placeholderRes = placeholderRes,
            errorRes = errorRes,
            imeAction = if (imeAction == 6) ImeAction.Next else ImeAction.Default,
        )
    }

    /**
     * A one-line form field as wide as its place that tells [onSelected] when it gains or loses the
     * focus: [content] before the text, [actionKey] after it, the error text [errorMessage] under
     * it while [error].
     */
    @Composable
    fun k(
        modifier: Modifier,
        input: String,
        onValueChanged: (String) -> Unit,
        placeholderText: Int,
        onSelected: (Boolean) -> Unit,
        content: @Composable () -> Unit,
        actionKey: @Composable () -> Unit,
        error: Boolean,
        keyboardType: KeyboardType,
        labelText: Int,
        errorMessage: Int?,
    ) {
        OutlinedTextField(
            value = input,
            onValueChange = onValueChanged,
            modifier = modifier.fillMaxWidth().onFocusChanged { onSelected(it.isFocused) },
            label = { Text(stringResource(labelText)) },
            placeholder = { Text(stringResource(placeholderText)) },
            prefix = content,
            trailingIcon = actionKey,
            isError = error,
            supportingText = if (error && errorMessage != null) ({ Text(stringResource(errorMessage)) }) else null,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
        )
    }

    /**
     * A form field as wide as its place: [trailingIcon] after the text, [counter] beside the help
     * text, [errorText] (else [helpText]) under it, [onFocusChange] told when it gains or loses the
     * focus.
     */
    @Composable
    fun k(
        modifier: Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        label: Int,
        isEnabled: Boolean,
        trailingIcon: @Composable () -> Unit,
        counter: @Composable () -> Unit,
        isError: Boolean,
        visualTransformation: VisualTransformation,
        keyboardType: KeyboardType,
        maxLines: Int,
        helpText: Int,
        errorText: Int?,
        onFocusChange: (Boolean) -> Unit,
        imeAction: ImeAction,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) },
            enabled = isEnabled,
            label = { Text(stringResource(label)) },
            trailingIcon = trailingIcon,
            isError = isError,
            supportingText = { Row { Text(stringResource(errorText ?: helpText), Modifier.weight(1f)); counter() } },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            singleLine = maxLines == 1,
            maxLines = maxLines,
        )
    }

    /**
     * The account screen: the signed-in user's name and e-mail address and the request to delete
     * the account, which asks first and then sends the request.
     */
    @Composable
    fun a(viewModel: AccountDeletionViewModel?, navigator: ScreenNavigator) {
        val model = viewModel ?: hiltViewModel<AccountDeletionViewModel>()
        val state = model.accountState
        LaunchedEffect(Unit) { DispatchAction(model, 0).invoke() }
        Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.account_title), color = AppColors.textPrimary)
            state.user?.let { user ->
                Text("${user.firstName} ${user.lastName}", color = AppColors.textPrimary)
                Text(user.email, color = AppColors.textSecondary)
            }
            Button(onClick = { DispatchAction(model, 4).invoke() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.account_request_deletion))
            }
        }
        if (state.showRequestAccountDeletionConfirmationDialog) {
            AlertDialog(
                onDismissRequest = { DispatchAction(model, 1).invoke() },
                confirmButton = {
                    TextButton(onClick = { DispatchAction(model, 2).invoke() }) {
                        Text(stringResource(R.string.account_request_deletion))
                    }
                },
                dismissButton = { TextButton(onClick = { DispatchAction(model, 3).invoke() }) { Text(stringResource(R.string.cancel)) } },
                text = { Text(stringResource(R.string.account_request_deletion_confirmation)) },
            )
        }
    }
}
