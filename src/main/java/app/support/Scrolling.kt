package app.support

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.util.PropagationTargetsUtils

@Composable
fun rememberAppScrollState(): ScrollState = rememberScrollState()

/** Scrolls the content vertically with [state] while [enabled]. */
fun Modifier.appVerticalScroll(state: ScrollState, enabled: Boolean): Modifier = verticalScroll(state, enabled)

/** Whether Sentry's trace headers may go to [url] (it matches one of [targets]). */
fun matchesPropagationTargets(url: String, targets: List<String>): Boolean = PropagationTargetsUtils.contain(targets, url)
