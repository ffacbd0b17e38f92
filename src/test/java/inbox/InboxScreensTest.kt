/*
 * Drives the inbox list and details screens in a Compose host with a two-route NavHost.
 * Notifications are delivered through the Notificare inbox receiver, and results are checked
 * against the screen text, AnalyticsViewModel's uiState and Notificare.inbox().items. The inbox is
 * cleared before each test, so the badge texts "1" and "2" reflect only that test's deliveries.
 * One AnalyticsEventManager is shared by the list's view model and every details screen's
 * InboxViewModel.
 */
package inbox

import analytics.AnalyticsEventManager
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.destinations.nav.ScreenNavigator
import app.ui.AnalyticsViewModel
import app.ui.InboxViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import re.notifica.Notificare
import re.notifica.inbox.NotificareInboxSystemReceiver
import re.notifica.inbox.ktx.inbox
import re.notifica.models.NotificareNotification
import java.util.Date

/**
 * The inbox as the app shows it: a notification that the Notificare inbox receives shows in the
 * inbox list with the unread badge, opening it marks it read, and its details remove it.
 */
@RunWith(RobolectricTestRunner::class)
class InboxScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val analytics = AnalyticsEventManager()

    /**
     * runBlocking makes the clear finish before the test body starts.
     */
    @Before
    fun emptyInbox() = runBlocking { Notificare.inbox().clear() }

    /**
     * Builds notification n-<id> whose message is "Message of <title>", which lets the details
     * screen be recognised by text. The inbox item id goes into the InboxBundle extra.
     */
    private fun deliver(id: String, title: String) {
        val notification = NotificareNotification("n-$id", "re.notifica.notification.Alert", Date(), title, null, "Message of $title")
        val bundle = Bundle().apply {
            putString("inboxItemId", id)
        }
        NotificareInboxSystemReceiver().onReceive(
            ApplicationProvider.getApplicationContext(),
            Intent("re.notifica.inbox.intent.action.NotificationReceived")
                .putExtra("re.notifica.intent.extra.Notification", notification)
                .putExtra("re.notifica.inbox.intent.extra.InboxBundle", bundle),
        )
    }

    /**
     * The details route takes the item id as a path argument, and both !! rely on the navigation
     * always supplying it. Each details screen gets an InboxViewModel built in place over the
     * shared analytics.
     */
    private fun showInbox(list: AnalyticsViewModel) = compose.setContent {
        val navController = rememberNavController()
        val navigator = ScreenNavigator(navController)
        NavHost(navController, startDestination = "inbox_screen") {
            composable("inbox_screen") { InboxScreenContent(navigator, list) }
            composable("inbox_item_details_screen/{id}") {
                InboxItemDetailsScreenContent(navigator, it.arguments!!.getString("id")!!, InboxViewModel(analytics))
            }
        }
    }

    @Test
    fun aReceivedNotificationIsListedUnreadThenReadThenRemoved() {
        val list = AnalyticsViewModel(analytics)
        // Here the screen is shown before the delivery, so the list must update from the receiver
        // while it is displayed. The second test delivers first instead.
        showInbox(list)
        deliver("1", "Parking ends soon")
        compose.waitForIdle()

        compose.onNodeWithText("Parking ends soon").assertExists()
        // "1" is the unread badge for the single delivered item.
        compose.onNodeWithText("1").assertExists()
        assertEquals(listOf(false), list.uiState.value.items.map { it.opened })

        // Clicking the item opens its details and marks it opened in the Notificare inbox, not
        // only in the view model.
        compose.onNodeWithText("Parking ends soon").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Message of Parking ends soon").assertExists()
        assertTrue(Notificare.inbox().items.single().opened)

        // Removing from the details screen empties both the library's inbox and the list's
        // uiState.
        compose.onNodeWithText("Remove").performClick()
        compose.waitForIdle()
        assertTrue(Notificare.inbox().items.isEmpty())
        compose.onNodeWithText("Inbox empty").assertExists()
        assertTrue(list.uiState.value.items.isEmpty())
    }

    @Test
    fun markAllReadEmptiesTheBadgeAndClearEmptiesTheList() {
        // Both items exist before the view model is built, so this checks that items already in
        // the inbox are loaded on start.
        deliver("1", "First")
        deliver("2", "Second")
        val list = AnalyticsViewModel(analytics)
        showInbox(list)
        compose.waitForIdle()
        compose.onNodeWithText("2").assertExists()

        compose.onNodeWithText("Mark all as read").performClick()
        compose.waitForIdle()
        // No node reads "2" once both items are read, so the badge is gone.
        compose.onAllNodesWithText("2").assertCountEquals(0)
        assertEquals(listOf(true, true), list.uiState.value.items.map { it.opened })

        compose.onNodeWithText("Clear").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Inbox empty").assertExists()
    }
}
