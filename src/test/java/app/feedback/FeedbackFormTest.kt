/*
 * Gets the feedback view model from the application's component with an empty SavedStateHandle and
 * gives it a fueling-location item. It then drives the model through FeedbackUpdateHandler and
 * FeedbackSubmitCoroutine and reads each outcome from getUiState. The keystore provider is
 * installed on every call to form, before the component is reached. Nothing here stores an access
 * token.
 */
package app.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackItem
import app.feedback2.FeedbackSubject
import app.licenseplate.TestKeyStore
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.App
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feedback form's view model as the composition root builds it, over the stub server, signed
 * out: a blank description is refused on the form, a written one is sent, and a price report asks
 * to sign in first.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private fun form(): FeedbackViewModel {
        TestKeyStore.install()
        val component = ApplicationProvider.getApplicationContext<App>().component
        return component.viewModel(FeedbackViewModel::class.java, SavedStateHandle()) as FeedbackViewModel
    }

    /**
     * Every item shares the location id, name and price id; only the subject and category vary
     * between tests.
     */
    private fun item(subject: FeedbackSubject, category: FeedbackCategory) =
        FeedbackItem("NL-FUEL-0002", subject, "", "Station Utrecht", "", category, priceId = "price-1")

    @Test
    fun aBlankDescriptionIsRefusedAndAWrittenOneSent() = runBlocking {
        val form = form().apply { feedbackItem = item(FeedbackSubject.OPENING_HOURS, FeedbackCategory.FUELING_LOCATIONS) }
        FeedbackSubmitCoroutine(form)
        assertTrue(form.getUiState().showDescriptionEmptyError)

        // Index 2 writes the description, as the cleared empty-description error that follows
        // shows; the price test below writes its value at index 1.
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
