package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import nl.qualadex.one.R

/**
 * A map filter's button: its text in [style] on [containerColor]; [displayEnabled] tells that the
 * filter shows something now (it is on and its kind of place is shown), as the button's selected state.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: Int,
    style: Color,
    contentPadding: PaddingValues,
    displayEnabled: Boolean,
    containerColor: Color,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.semantics { selected = displayEnabled },
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = style),
        contentPadding = contentPadding,
    ) { Text(stringResource(text)) }
}

/**
 * The button that opens and closes the map's quick filters, in [color] with its word in
 * [iconColor]; [highlighted] tells that a quick filter shows something.
 */
@Composable
fun ClickableIconButton(
    onClick: () -> Unit,
    isOpen: Boolean,
    color: Color,
    modifier: Modifier?,
    iconColor: Color,
    contentPadding: PaddingValues,
    highlighted: Boolean,
) {
    Button(
        onClick = onClick,
        modifier = (modifier ?: Modifier).semantics { selected = highlighted },
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = iconColor),
        contentPadding = contentPadding,
    ) { Text(stringResource(if (isOpen) R.string.map_quick_filters_open else R.string.map_quick_filters_close)) }
}
