/*
 * Sends ActivityTransitionResult broadcasts to TransitionBroadcastReceiver while a started parking
 * transaction exists, then counts the suspected_departure_from_active_parking events that
 * NotificareEventsModuleImpl records. Counts are taken relative to the number before the first
 * broadcast, so events recorded earlier do not affect the result. A single result holding two
 * IN_VEHICLE entries must add only one event.
 */
package nl.qualadex.one.data.transition

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.api.Accounts
import app.api.StubBackend
import app.api.waitOnMainLooper
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import kotlinx.coroutines.runBlocking
import models.user.AddVehicleRequestDTO
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import re.notifica.internal.modules.NotificareEventsModuleImpl

/** Departure detection: the activity recognition's broadcast, as Android delivers it to the manifest's receiver. */
@RunWith(RobolectricTestRunner::class)
class TransitionBroadcastReceiverTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    /**
     * Counts every recorded event of the departure type, whichever transaction it concerns.
     */
    private fun departures() = NotificareEventsModuleImpl.events.count { it.type == "suspected_departure_from_active_parking" }

    @Test
    fun enteringAVehicleDuringAStartedParkingIsLoggedAsASuspectedDeparture() {
        val accounts = Accounts()
        accounts.signIn()
        // Connects JK789L, then creates and starts a transaction for it, so that a started parking
        // exists when the broadcasts arrive.
        runBlocking {
            accounts.component.apiClientProvider.get().connectVehicle(AddVehicleRequestDTO("JK789L", "Car"))
            val parking = accounts.component.parkingTransactionRepositoryProvider.get()
            parking.startParkingTransaction(parking.createParkingTransaction("pos-1", "area-1", "JK789L", "product-1", null).id)
        }
        val before = departures()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An IN_VEHICLE enter event with elapsed time 0.
        val enter = ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 0L)
        fun send(vararg events: ActivityTransitionEvent) {
            val intent = Intent(context, TransitionBroadcastReceiver::class.java)
            // Puts the result into the intent in the parcel form and under the extra name that
            // ActivityTransitionResult reads back.
            SafeParcelableSerializer.serializeToIntentExtra(ActivityTransitionResult(events.toList()), intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")
            context.sendBroadcast(intent)
        }
        send(enter)
        waitOnMainLooper(10_000) { departures() == before + 1 }
        // A result with two vehicle entries is one departure check.
        send(enter, enter)
        // Waits until at least one more event arrives. The sleep and idle below then give any
        // further event time to land before the exact total of two is asserted.
        waitOnMainLooper(10_000) { departures() > before + 1 }
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(before + 2, departures())
    }
}
