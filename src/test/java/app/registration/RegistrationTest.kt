/*
 * Tests the registration form's view model with a fresh Accounts object and form for every test,
 * since JUnit builds a new test instance for each test method. The stub server is shared across
 * the class, so each email gets System.nanoTime() added to keep it unused. One test creates an
 * account through the onboarding wrapper and checks the saved user, and the other steps through
 * the refusals shown on single fields.
 */
package app.registration

import analytics.AnalyticsEventManager
import app.api.Accounts
import app.api.StubBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private val accounts = Accounts()
    /**
     * The form uses the same auth and users objects that the assertions read from afterwards.
     */
    private val form = RegistrationViewModel(accounts.auth, accounts.users, AnalyticsEventManager())

    private fun fill(email: String, password: String) {
        form.setFirstname("Anna")
        form.setLastname("de Vries")
        form.setEmail(email)
        form.setPassword(password)
    }

    @Test
    fun theOnboardingStepCreatesTheAccountLogsInAndSavesNameAndNumber() = runBlocking {
        // Only built here, before the rules are awaited; the instance itself is not kept.
        app.onboarding.RegistrationViewModel(accounts.prefs, form, AnalyticsEventManager())
        // This loop has no limit and spins until the password rules appear in the form state.
        while (form.getState().passwordRules == null) ShadowLooper.idleMainLooper()
        assertEquals(8, form.getState().passwordRules!!.minLength)

        val email = "anna${System.nanoTime()}@example.nl"
        fill(email, "Geheim12!")
        form.setPhoneNumber("06 1234 5678")
        form.register()

        assertTrue(form.getState().navigateToConfirmation)
        assertNotNull(accounts.prefs.getAccessToken())
        // This waits on the users stream until a user with the entered last name is emitted.
        val user = accounts.users.events.first { it?.lastName == "de Vries" }!!
        assertEquals(email, user.email)
        // The entered "06 1234 5678" is saved as +31612345678: the leading 0 becomes +31 and the
        // spaces go.
        assertEquals("+31612345678", user.smsNumber)
    }

    @Test
    fun refusalsShowOnTheirFields() = runBlocking {
        form.register()
        // Submitting untouched fields shows all four empty errors at once.
        with(form.getState()) { assertTrue(showEmailEmptyError && showPasswordEmptyError && showFirstnameEmptyError && showLastnameEmptyError) }

        fill("no-address", "Geheim12!")
        form.register()
        assertTrue(form.getState().showEmailInvalidError)

        val email = "taken${System.nanoTime()}@example.nl"
        fill(email, "short")
        form.register()
        // "short" has five characters, fewer than the minimum of 8 checked in the other test.
        assertTrue(form.getState().showPasswordInvalidError)

        // The address is registered directly through auth, so the form's own attempt meets an
        // existing account.
        accounts.auth.register(email, "Geheim12!")
        fill(email, "Geheim12!")
        form.register()
        // A duplicate email is shown on the field only, with no dialog, no navigation and loading
        // finished.
        with(form.getState()) { assertTrue(showEmailDuplicateError && !showErrorDialog && !navigateToConfirmation && !isLoading) }
    }
}
