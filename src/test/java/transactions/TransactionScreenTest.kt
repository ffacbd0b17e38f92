/*
 * Drives the transactions screen with a parking repository on the stub server. Each test seeds its
 * own vehicle and transactions through the API, then builds the view model and sets the screen
 * content. It waits on the main looper for the loaded state, then acts through the screen's
 * buttons: one test stops a transaction and opens a summary, the other sets a scheduled stop
 * through the time picker.
 */
package transactions

import android.app.Application
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ApplicationProvider
import app.api.waitOnMainLooper
import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import analytics.AnalyticsEventManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.api.ApiClient
import app.api.StubBackend
import app.coroutine.ParkingRepository
import app.parking2.TransactionViewModel
import kotlinx.coroutines.runBlocking
import models.user.AddVehicleRequestDTO
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import app.licenseplate.ParkingListLoaded
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.transaction.ParkingTransactionApi

/** The transactions screen lists the completed transactions of the stub server, stops an active one and opens a completed one's summary. */
@RunWith(RobolectricTestRunner::class)
class TransactionScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule
    val compose = createComposeRule()


    @Test
    fun completedTransactionsAreListedAnActiveOneIsStoppedAndOneOpensItsSummary() {
        // A fresh token each run, so the counts asserted below cover only the transactions this
        // test creates.
        val client = StubBackend.client("token-" + System.nanoTime())
        val repository = ParkingRepository(ParkingTransactionApi(client))
        val started = runBlocking {
            ApiClient(client, client).connectVehicle(AddVehicleRequestDTO("AB123C", "Car"))
            // One vehicle parks once at a time: two are stopped before the third starts.
            suspend fun start() = repository.createParkingTransaction("pos-1", "area-1", "AB123C", "product-1", null).id
            // Each round creates a transaction, starts it and stops it, leaving two completed
            // ones.
            repeat(2) { repository.stopParkingTransaction(repository.startParkingTransaction(start()).id) }
            // The third stays active, and its id becomes started.
            repository.startParkingTransaction(start()).id
        }
        val model = TransactionViewModel(repository, AnalyticsEventManager())
        compose.setContent { TransactionScreenContent(null, model) }

        // At first only the two completed transactions are in the list.
        waitOnMainLooper { model.state.value.transactions.size == 2 }
        // The stop button ends the active transaction, which then joins the completed ones.
        compose.onNodeWithText("Transactions stop").performClick()
        // After the stop the list has 3 entries.
        waitOnMainLooper { model.state.value.transactions.size == 3 }
        // Each row shows the plate, so three nodes contain "AB123C".
        assertEquals(3, compose.onAllNodesWithText("AB123C", substring = true).fetchSemanticsNodes().size)
        // The transaction just stopped comes first, so the newest is listed on top.
        assertEquals(started, model.state.value.transactions.first().id)
        // A completed one opens its summary (start, end, duration, cost) as Android starts it.
        compose.onAllNodesWithText("AB123C", substring = true).onFirst().performClick()
        // The row click starts the summary activity through the application, so its intent is
        // taken from the application's shadow.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // The compose rule does not launch activities, so the summary is built from that intent.
        Robolectric.buildActivity(ParkingTransactionSummaryActivity::class.java, intent).setup()
        compose.onNodeWithText("string_7f1302c8").assertExists()
    }
    @Test
    fun anActiveOnesStopTimeIsSetThroughTheTimePicker() {
        val client = StubBackend.client("token-" + System.nanoTime())
        val repository = ParkingRepository(ParkingTransactionApi(client))
        runBlocking {
            ApiClient(client, client).connectVehicle(AddVehicleRequestDTO("CD456E", "Car"))
            // A single active transaction, on its own vehicle, so the screen offers to set a
            // scheduled stop.
            repository.startParkingTransaction(repository.createParkingTransaction("pos-1", "area-1", "CD456E", "product-1", null).id)
        }
        compose.setContent { TransactionScreenContent(null, TransactionViewModel(repository, AnalyticsEventManager())) }

        // The button shows only after the active transactions have loaded.
        waitOnMainLooper { compose.onAllNodesWithText("Transactions set scheduled stop").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Transactions set scheduled stop").performClick()
        // Confirming accepts the picker's preset time as the scheduled stop.
        compose.onNodeWithText("Ok").performClick()
        // The server keeps the stop time: the transaction now offers to change it.
        waitOnMainLooper { compose.onAllNodesWithText("Transactions change scheduled stop").fetchSemanticsNodes().isNotEmpty() }
        // The loaded list of active transactions holds just one, and it now has a stop time.
        assertNotNull((repository.activeTransactions.value as ParkingListLoaded).transactions.single().userScheduledStop)
    }
}
