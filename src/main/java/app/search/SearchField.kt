package app.search

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import nl.qualadex.one.R

/**
 * The map's search field showing [label]: a typed text goes to [onSelect], the keyboard's search
 * action to [onDismiss]; focused, the field hands its text to [onChange]; while [isExpanded] its
 * close button calls [onClose].
 */
@Composable
fun SearchField(
    isExpanded: Boolean,
    label: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    onChange: (String) -> Unit,
    modifier: Modifier,
) {
    TextField(
        value = label,
        onValueChange = onSelect,
        modifier = modifier.onFocusChanged { if (it.isFocused) onChange(label) },
        placeholder = { Text(stringResource(R.string.map_search_hint)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onDismiss() }),
        trailingIcon = if (isExpanded) ({ TextButton(onClick = onClose) { Text(stringResource(R.string.map_search_close)) } }) else null,
    )
}
