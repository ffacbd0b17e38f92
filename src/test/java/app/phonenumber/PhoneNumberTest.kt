/*
 * Tests the phone number screen's view model against the stub server with a signed-in user. Each
 * step changes the UI state directly, calls the view model, then polls the main looper until the
 * expected flag appears. Each screen is only used once it has finished loading the saved user.
 */
package app.phonenumber

import analytics.AnalyticsEventManager
import app.api.SignedInUser
import app.api.StubBackend
import app.db.syncUser
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PhoneNumberTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private fun PhoneNumberViewModel.settle(done: PhoneNumberState.() -> Boolean) {
        // This tries up to 200 rounds, idling the main looper and then sleeping 10 ms, so it waits
        // roughly two seconds at most. It returns quietly if the condition never holds, which
        // leaves the assertions that follow to fail.
        repeat(200) { ShadowLooper.idleMainLooper(); if (getUiState().done()) return; Thread.sleep(10) }
    }

    /** The field holds the digits after +31, as its input keeps them. */
    private fun PhoneNumberViewModel.type(digits: String) = setUiState(getUiState().copy(phoneNumber = digits))

    /**
     * Every screen is built on the given repository and then waits until its content has loaded.
     */
    private fun screenOf(repository: app.db.UserRepository) = PhoneNumberViewModel(repository, AnalyticsEventManager()).apply {
        settle { !isContentLoading }
    }

    @Test
    fun aNumberIsConnectedShownAndDeleted() = runBlocking {
        val repository = SignedInUser.repository().apply { syncUser(forceSync = false) }
        val screen = screenOf(repository)
        screen.type("612345678")
        screen.confirmPhoneNumber()
        screen.settle { navigateBack }

        val again = screenOf(repository)
        // A screen built after confirming shows the saved digits, without the +31.
        assertEquals("612345678", again.getUiState().phoneNumber)
        again.setDeleteConfirmationVisible(true)
        again.deletePhoneNumber()
        again.settle { navigateBack }
        assertFalse(again.getUiState().showDeletePhoneNumberConfirmationDialog)
        // A third screen, built after deleting, finds no saved number.
        assertNull(screenOf(repository).getUiState().userSavedPhoneNumber)
    }

    @Test
    fun aNumberTypedWithTheDoubleZeroPrefixKeepsItsNineDigits() {
        val screen = screenOf(SignedInUser.repository())
        // The input handler drops the 0031 prefix and the spaces from "0031 6 1234 5678", which
        // leaves the nine digits 612345678.
        PhoneInputLambda(screen, 1)("0031 6 1234 5678")
        assertEquals("612345678", screen.getUiState().phoneNumber)
    }

    @Test
    fun emptyInvalidAndTakenNumbersShowTheirErrors() = runBlocking {
        // The number is saved on the stub server for this user before the screen under test is
        // built, so typing the same digits below counts as taken.
        SignedInUser.repository().apply { syncUser(forceSync = false); updatePhoneNumber("+31687654321") }
        val screen = screenOf(SignedInUser.repository().apply { syncUser(forceSync = false) })
        // Confirming with an empty field gives the empty error.
        screen.confirmPhoneNumber()
        screen.settle { showPhoneNumberEmptyError }

        // Five digits give the invalid error, and must not also give the in-use error.
        screen.type("12345")
        screen.confirmPhoneNumber()
        screen.settle { showPhoneNumberInvalidError }
        assertFalse(screen.getUiState().showPhoneNumberInUseError)

        screen.type("687654321")
        screen.confirmPhoneNumber()
        // Waiting for the button's loading to end as well makes sure the server's answer has been
        // handled before navigateBack is checked.
        screen.settle { showPhoneNumberInUseError && !isButtonLoading }
        assertTrue(screen.getUiState().showPhoneNumberInUseError && !screen.getUiState().navigateBack)
    }
}
