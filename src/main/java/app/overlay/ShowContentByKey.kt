package app.overlay

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.qualadex.one.R
import reveal.RevealManager

/** The search row's footer: a button that runs [content]; [manager] is the reveal state the row belongs to. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ShowContentByKey(manager: RevealManager, content: () -> Unit) {
    TextButton(onClick = content) { Text(stringResource(R.string.map_search_clear)) }
}
