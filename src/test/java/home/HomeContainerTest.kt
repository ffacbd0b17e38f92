/*
 * Builds the home view model from a signed-in Accounts component after one parking transaction has
 * been started on the stub server. It then delivers one inbox notification and waits until the
 * state shows both the badge and that transaction. The inbox is cleared first, so a badge of 1 can
 * only come from the delivered notification. The transaction is started and the active list
 * fetched before the view model is created.
 */
package home

import app.api.waitOnMainLooper
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.actions.HomeContainerViewModel
import app.api.Accounts
import app.api.StubBackend
import kotlinx.coroutines.runBlocking
import models.user.AddVehicleRequestDTO
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import re.notifica.Notificare
import re.notifica.inbox.NotificareInboxSystemReceiver
import re.notifica.inbox.ktx.inbox
import re.notifica.models.NotificareNotification
import java.util.Date

/**
 * The home container's state, its view model as the composition root builds it: the inbox badge
 * counts the unread notifications and the active parking transactions are taken over.
 */
@RunWith(RobolectricTestRunner::class)
class HomeContainerTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }


    @Test
    fun theBadgeCountsUnreadNotificationsAndActiveParkingIsTakenOver() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        runBlocking { Notificare.inbox().clear() }
        val accounts = Accounts().apply { signIn() }
        val repository = accounts.component.parkingTransactionRepositoryProvider.get()
        // Connects plate AB123C, then creates, starts and fetches a transaction for that plate.
        // The block yields the started transaction's id.
        val started = runBlocking {
            accounts.component.apiClientProvider.get().connectVehicle(AddVehicleRequestDTO("AB123C", "Car"))
            val created = repository.createParkingTransaction("pos-1", "area-1", "AB123C", "product-1", null)
            repository.startParkingTransaction(created.id).id.also { repository.fetchActiveTransactions(false) }
        }
        val model = accounts.component.viewModel(HomeContainerViewModel::class.java, SavedStateHandle()) as HomeContainerViewModel

        val notification = NotificareNotification("n-1", "re.notifica.notification.Alert", Date(), "Parking ends soon", null, "Message")
        // Delivers the notification through the inbox library's own system receiver, with the
        // action and extras it reads. The inbox bundle carries the item id.
        NotificareInboxSystemReceiver().onReceive(
            context,
            Intent("re.notifica.inbox.intent.action.NotificationReceived")
                .putExtra("re.notifica.intent.extra.Notification", notification)
                .putExtra("re.notifica.inbox.intent.extra.InboxBundle", Bundle().apply { putString("inboxItemId", "1") }),
        )

        // Both conditions are awaited together, because the badge and the transactions may reach
        // the state in either order.
        waitOnMainLooper { model.state.value.inboxBadgeCount == 1 && model.state.value.activeParkingTransactions.isNotEmpty() }
        // Only ids are compared, so the check is on which transaction was taken over, not on its
        // other fields.
        assertEquals(listOf(started), model.state.value.activeParkingTransactions.map { it.id })
    }
}
