package rowparts

import androidx.compose.runtime.Composable

/** The head of a row's subtitle area: the trailing slot, when there is one. */
@Composable
fun SubtitleHeader(trailing: (@Composable () -> Unit)?) {
    trailing?.invoke()
}
