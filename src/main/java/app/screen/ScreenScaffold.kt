/*
 * Provides the shared frame of a screen and a lifecycle hook. ScreenScaffold puts a bar with an
 * icon button and a title above the content. OnResumeEffect adds a lifecycle observer while it is
 * in composition and removes it on dispose. addCallback collects window callbacks into the
 * caller's list.
 */
package app.screen

import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.AppColors
import app.theme.TextStyles

/** A screen: a bar with its navigation icon and title, and the content below it. */
@Composable
fun ScreenScaffold(titleRes: Int, navigationIconRes: Int, onNavigationClick: () -> Unit, content: @Composable () -> Unit) {
    // The background is set before systemBarsPadding, so it fills the area behind the system bars
    // while the bar and the content are inset.
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground).systemBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigationClick) {
                Icon(painterResource(navigationIconRes), contentDescription = stringResource(nl.qualadex.one.R.string.back), tint = AppColors.iconTint)
            }
            Text(stringResource(titleRes), style = TextStyles.title.copy(color = AppColors.textPrimary))
        }
        // weight(1f) gives the content all the height left under the bar, so large content cannot
        // push the bar off the screen.
        Box(Modifier.weight(1f)) { content() }
    }
}

/** Runs [onResume] each time the screen's lifecycle resumes (and again when [key] changes). */
@Composable
fun OnResumeEffect(key: Any?, onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer calls the latest onResume without being registered again when only the lambda
    // changes on recomposition.
    val currentOnResume by rememberUpdatedState(onResume)
    // A new owner or key disposes the old observer and adds a new one. A lifecycle that is already
    // resumed sends ON_RESUME to the new observer at once, which is how the callback runs again.
    DisposableEffect(lifecycleOwner, key) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** Appends [callback] to the window callbacks found so far. */
fun addCallback(result: ArrayList<Window.Callback>, callback: Window.Callback) {
    result.add(callback)
}
