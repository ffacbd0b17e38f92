/*
 * Compose pieces for a details screen: error dialog text, styled body text, a scaffold and a
 * resume hook. DetailScreenScaffold stacks a title row, a scrolling list and a bottom button in
 * one column. ResumeEffect registers a lifecycle observer while it is in composition and removes
 * it when it leaves.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.theme.AppColors
import app.theme.TextStyles

/** What an error dialog shows: its title, message and the text of its one button. */
data class ErrorInfo(
    val title: String,
    val message: String,
    val positiveButton: String,
)

@Composable
fun BodyText(text: String, color: Color = AppColors.text) {
    Text(text, color = color, style = TextStyles.body)
}

/**
 * A details screen: a title bar with the navigation icon, the [content] list on
 * [backgroundColor], and one button at the bottom.
 */
@Composable
fun DetailScreenScaffold(
    title: Int,
    navigationIcon: Int,
    onNavigationClick: () -> Unit?,
    backgroundColor: Color,
    buttonText: Int,
    onButtonClick: () -> Unit?,
    content: LazyListScope.() -> Unit,
) {
    // Background comes before safeDrawingPadding, so the color fills behind the system bars while
    // the children stay inside the safe area.
    Column(Modifier.fillMaxSize().background(backgroundColor).safeDrawingPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // onNavigationClick returns Unit?, so it is wrapped in a lambda that drops the result
            // and matches the () -> Unit that onClick expects.
            IconButton(onClick = { onNavigationClick() }) {
                Icon(painterResource(navigationIcon), contentDescription = null, tint = AppColors.textPrimary)
            }
            Text(stringResource(title), style = TextStyles.titleLarge, color = AppColors.textPrimary)
        }
        // weight(1f) gives the list the height left after the title row and the button are
        // measured, so the button stays at the bottom however long the list is.
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp), content = content)
        Button(onClick = { onButtonClick() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(buttonText))
        }
    }
}

/** Calls the latest [onResume] each time the lifecycle owner resumes, while in composition. */
@Composable
fun ResumeEffect(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Through this state the observer always calls the newest onResume without being registered
    // again.
    val currentOnResume by rememberUpdatedState(onResume)
    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        // If the lifecycle is already resumed, adding the observer delivers ON_RESUME at once, so
        // onResume also runs on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
