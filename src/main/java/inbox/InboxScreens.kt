/*
 * Builds two screens on Notificare's inbox: a list of items and one item's details. The list
 * screen shows the AnalyticsViewModel's uiState, which reload fills from the event manager's
 * getEvents whenever the badge count changes and after each action. The detail screen looks its
 * item up by id in Notificare.inbox().items. Both screens log one analytics event on entry, and
 * their actions run in a scope tied to the composition before reloading or navigating.
 */
package inbox

import analytics.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.inbox.InboxItemDetailsViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.AnalyticsViewModel
import app.ui.ProductDTO
import app.ui.fetchInboxCoroutine
import app.ui.getEvents
import app.ui.inboxItemCoroutine
import app.ui.syncInboxCoroutine
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import nl.qualadex.one.R
import re.notifica.Notificare
import re.notifica.inbox.ktx.inbox
import re.notifica.inbox.models.NotificareInboxItem

/** Reads the inbox again into the list that the view model holds. */
private fun AnalyticsViewModel.reload() {
    // The whole state is replaced in one assignment, so a collector sees the new items and the
    // flag together as one value.
    uiState.value = ProductDTO(analyticsEventManager.getEvents(), false)
}

/**
 * The inbox (MiscDestination.INBOX): the notifications received, newest first, an unread one
 * marked with a dot and counted in the badge. An item opens its details; the menu marks all read
 * or clears the inbox.
 */
@Composable
fun InboxScreenContent(navigator: ScreenNavigator, viewModel: AnalyticsViewModel?) {
    val model = viewModel ?: hiltViewModel<AnalyticsViewModel>()
    // This scope is bound to the composition, so coroutines launched from the buttons and rows are
    // cancelled once the screen leaves it.
    val scope = rememberCoroutineScope()
    // remember keeps a single flow across recompositions; without it, each recomposition would
    // build a new flow from the LiveData and restart collecting. The value is 0 until the LiveData
    // emits.
    val badge by remember { Notificare.inbox().observableBadge.asFlow() }.collectAsState(0)
    // A delivered item changes the unread count; the list follows it.
    LaunchedEffect(badge) { model.reload() }
    // Keyed on Unit, so the view is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { model.analyticsEventManager.logEvent(AnalyticsEvent.INBOX_VIEW) }
    // Collected, as the model may load its first list while the screen that made it is still being composed.
    val state by remember(model) { snapshotFlow { model.uiState.value } }.collectAsState(model.uiState.value)
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back_button)) }
            Text(stringResource(R.string.inbox_title), Modifier.weight(1f), style = TextStyles.title.copy(color = AppColors.textPrimary))
            if (badge > 0) {
                Text(
                    badge.toString(),
                    Modifier.background(AppColors.badgeBackground, androidx.compose.foundation.shape.CircleShape).padding(horizontal = 8.dp, vertical = 2.dp),
                    style = TextStyles.caption.copy(color = AppColors.badgeContent),
                )
            }
        }
        Row(Modifier.padding(horizontal = 16.dp)) {
            // reload runs in the same coroutine after the suspend call returns, so the list is
            // read only after the call finishes; if the call throws, there is no reload.
            TextButton(onClick = { scope.launch { syncInboxCoroutine(); model.reload() } }) { Text(stringResource(R.string.inbox_mark_all_read)) }
            TextButton(onClick = { scope.launch { fetchInboxCoroutine(); model.reload() } }) { Text(stringResource(R.string.inbox_clear)) }
        }
        HorizontalDivider(color = AppColors.divider)
        // The empty text needs both a finished load and no items, so it does not show while the
        // first list is loading.
        if (!state.isLoading && state.items.isEmpty()) {
            Text(stringResource(R.string.inbox_empty), Modifier.padding(24.dp), style = TextStyles.body.copy(color = AppColors.textSecondary))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Keying rows by item id keeps each row's state with its item when reload brings the
            // list back in a new order.
            items(state.items, key = { it.id }) { item ->
                InboxRow(item) {
                    // launch returns at once, so the navigation below starts before the item is
                    // handled and the list is reloaded.
                    scope.launch {
                        inboxItemCoroutine(item)(this)
                        model.reload()
                    }
                    // The id is URI-encoded so that characters such as a slash cannot split the
                    // route.
                    navigator.navController.navigate("inbox_item_details_screen/" + Uri.encode(item.id))
                }
            }
        }
    }
}

@Composable
private fun InboxRow(item: NotificareInboxItem, onClick: () -> Unit) {
    val notification = item.notification
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dot's room is kept for read items too, so the titles line up.
            Canvas(Modifier.size(8.dp)) {
                if (!item.opened) drawCircle(color = AppColors.textPrimary)
            }
            Spacer(Modifier.width(12.dp))
            Text(
                notification.title ?: stringResource(R.string.app_name),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.title.copy(color = AppColors.textPrimary),
            )
        }
        // The message is inset 20 dp, the 8 dp dot plus the 12 dp spacer, so it lines up under the
        // title.
        Text(
            notification.message,
            Modifier.padding(start = 20.dp, top = 4.dp),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = TextStyles.body.copy(color = AppColors.textSecondary),
        )
    }
    // The divider sits outside the clickable column, inset by the same 24 dp as the row content.
    HorizontalDivider(Modifier.padding(horizontal = 24.dp), color = AppColors.divider)
}

/**
 * One inbox item (InboxItemDetailsDestination, by the item's id): its image, title, subtitle and
 * message; URL content opens outside the app. The item can be shared and removed.
 */
@Composable
fun InboxItemDetailsScreenContent(navigator: ScreenNavigator, id: String, viewModel: InboxItemDetailsViewModel?) {
    val model = viewModel ?: hiltViewModel<InboxItemDetailsViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The item is looked up once per id; remember(id) keeps it across recompositions, so an item
    // removed elsewhere still shows until the id changes.
    val item = remember(id) { Notificare.inbox().items.firstOrNull { it.id == id } }
    LaunchedEffect(id) { model.analyticsEventManager.logEvent(AnalyticsEvent.INBOX_ITEM_DETAILS_VIEW) }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back_button)) }
            Text(stringResource(R.string.inbox_detail_title), Modifier.weight(1f), style = TextStyles.title.copy(color = AppColors.textPrimary))
        }
        if (item == null) {
            Text(stringResource(R.string.inbox_item_gone), Modifier.padding(24.dp), style = TextStyles.body.copy(color = AppColors.textSecondary))
            // return@Column ends the column's content early, so a missing id shows only the header
            // and this text.
            return@Column
        }
        val notification = item.notification
        // Only the first content entry is read, and only when its data is a String; otherwise data
        // is null, and neither the image nor the open button appears.
        val data = notification.content.firstOrNull()?.data as? String
        if (notification.type == "re.notifica.notification.Image" && data != null) {
            AsyncImage(model = data, contentDescription = null, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(24.dp))
        }
        Text(
            notification.title ?: stringResource(R.string.app_name),
            Modifier.padding(horizontal = 24.dp),
            style = TextStyles.headline.copy(color = AppColors.primaryText),
        )
        notification.subtitle?.let {
            Text(it, Modifier.padding(horizontal = 24.dp, vertical = 8.dp), style = TextStyles.subtitle.copy(color = AppColors.primaryText))
        }
        Spacer(Modifier.height(12.dp))
        Text(notification.message, Modifier.padding(horizontal = 24.dp), style = TextStyles.body.copy(color = AppColors.primaryText))
        Spacer(Modifier.height(24.dp))
        Row(Modifier.padding(horizontal = 16.dp)) {
            if (data != null && notification.type in URL_TYPES) {
                // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context is not an
                // activity.
                TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }) {
                    Text(stringResource(R.string.inbox_open_content))
                }
            }
            // Joins the title and message with a newline; a null title is left out, not written as
            // text.
            TextButton(onClick = {
                val text = listOfNotNull(notification.title, notification.message).joinToString("\n")
                val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(share, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text(stringResource(R.string.inbox_share)) }
            // The event is logged on the tap. Going up waits for remove to return, so if the
            // removal throws, the screen stays open.
            TextButton(onClick = {
                model.analyticsEventManager.logEvent(AnalyticsEvent.INBOX_ITEM_DETAILS_REMOVE_BUTTON)
                scope.launch {
                    Notificare.inbox().remove(item)
                    navigator.navigateUp()
                }
            }) { Text(stringResource(R.string.inbox_remove)) }
        }
    }
}

/** The notification types whose content is a web address. */
private val URL_TYPES = setOf(
    "re.notifica.notification.URL",
    "re.notifica.notification.InAppBrowser",
    "re.notifica.notification.WebView",
)
