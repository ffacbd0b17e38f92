/*
 * Thin Compose helpers: a remembered scroll state, a vertical-scroll modifier built from that
 * state and an enabled flag, and a section whose body animates in and out below its header.
 */
package ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun rememberScrollPosition(): ScrollState = rememberScrollState()

fun verticalScrolling(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
    modifier.verticalScroll(state, enabled)

/** [header] always, [body] below it while [expanded]. */
@Composable
fun ExpandableSection(header: @Composable () -> Unit, body: @Composable () -> Unit, expanded: Boolean) {
    Column {
        header()
        // The body enters and leaves with AnimatedVisibility's default animation.
        AnimatedVisibility(visible = expanded) { body() }
    }
}
