package inbox

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import app.destinations.nav.ScreenNavigator
import app.navigation.InboxItemDetailsDestination
import app.theme.AppColors
import app.ui.InboxViewModel
import kotlinx.coroutines.launch
import nl.qualadex.one.R
import re.notifica.Notificare
import re.notifica.inbox.ktx.inbox

/**
 * The messages the app was sent, newest first, unread ones in bold; a message opens its details.
 * The list follows the inbox's unread count, which changes with every message that arrives or is read.
 */
@Composable
fun InboxScreenContent(navigator: ScreenNavigator, viewModel: InboxViewModel? = null) {
    viewModel ?: hiltViewModel<InboxViewModel>()
    val inbox = Notificare.inbox()
    var unread by remember { mutableIntStateOf(inbox.observableBadge.value ?: 0) }
    DisposableEffect(inbox) {
        val observer = Observer<Int> { unread = it }
        inbox.observableBadge.observeForever(observer)
        onDispose { inbox.observableBadge.removeObserver(observer) }
    }
    val items = remember(unread) { inbox.items.sortedByDescending { it.time } }
    val scope = rememberCoroutineScope()

    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.inbox_title), color = AppColors.textPrimary, modifier = Modifier.weight(1f))
            if (unread > 0) TextButton(onClick = { scope.launch { inbox.markAllAsRead() } }) { Text(stringResource(R.string.inbox_mark_all_read)) }
        }
        if (items.isEmpty()) Text(stringResource(R.string.inbox_empty), color = AppColors.textSecondary)
        LazyColumn {
            items(items, key = { it.id }) { item ->
                Column(
                    Modifier.fillMaxWidth().clickable {
                        navigator.navController.navigate(InboxItemDetailsDestination.route.replace("{id}", item.id))
                    }.padding(vertical = 12.dp),
                ) {
                    Text(
                        item.notification.title ?: item.notification.message,
                        color = AppColors.textPrimary,
                        fontWeight = if (item.opened) FontWeight.Normal else FontWeight.Bold,
                    )
                    Text(item.notification.message, color = AppColors.textSecondary, maxLines = 2)
                }
            }
        }
    }
}
