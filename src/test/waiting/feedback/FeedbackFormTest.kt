package app.feedback

import analytics.AnalyticsEventManager
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.auth.AuthApi
import app.auth3.AuthRepository
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackItem
import app.feedback2.FeedbackSubject
import app.fuel.FuelPriceRepository
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import app.service.ServiceRequestSender
import app.settings.FilterPreferences
import feedback2.FeedbackSender
import fueling.FuelingLocationRepository
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.data.local_database.LocalDatabase
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feedback form's view model over the stub server, signed out: a blank description is refused
 * on the form, a written one is sent, and a price report asks to sign in first. It waits here,
 * outside the compiled tests, until the view model is in the build with the fuel repository (see
 * left-out.txt); then it moves to src/test/java/app/feedback.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private fun form(): FeedbackViewModel {
        TestKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = EncryptedPreferences(context)
        val client = StubBackend.client(null)
        val database = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).build()
        return FeedbackViewModel(
            ServiceRequestSender(FeedbackSender(client, client, prefs)),
            FuelPriceRepository(context, FuelingLocationRepository(context, client), c_2(context, client, client),
                database.fuelingLocationDao, prefs, FilterPreferences(context)),
            AuthRepository(AuthApi(client, 0), prefs),
            AnalyticsEventManager(),
        )
    }

    private fun item(subject: FeedbackSubject, category: FeedbackCategory) =
        FeedbackItem("NL-FUEL-0002", subject, "", "Station Utrecht", "", category, priceId = "price-1")

    @Test
    fun aBlankDescriptionIsRefusedAndAWrittenOneSent() = runBlocking {
        val form = form().apply { feedbackItem = item(FeedbackSubject.OPENING_HOURS, FeedbackCategory.FUELING_LOCATIONS) }
        FeedbackSubmitCoroutine(form)
        assertTrue(form.getUiState().showDescriptionEmptyError)

        FeedbackUpdateHandler(form, 2)("Closed on Sundays")
        assertFalse(form.getUiState().showDescriptionEmptyError)
        FeedbackSubmitCoroutine(form)
        assertTrue(form.getUiState().showSuccessDialog && !form.getUiState().isLoading)
    }

    @Test
    fun aPriceReportAsksToSignInFirst() = runBlocking {
        val form = form().apply { feedbackItem = item(FeedbackSubject.PRICE, FeedbackCategory.FUELING_LOCATIONS) }
        FeedbackUpdateHandler(form, 1)("1.859")
        FeedbackSubmitCoroutine(form)
        assertTrue(form.getUiState().showNotLoggedInDialog && !form.getUiState().showSuccessDialog)
    }
}
