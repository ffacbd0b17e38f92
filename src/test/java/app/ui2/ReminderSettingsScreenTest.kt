/*
 * Renders the reminder settings content in Compose with a view model for the signed-in stub user
 * and works its switches. One test turns on the active-parking SMS switch, waits for the state,
 * checks the phone warning and reads the saved user back from the server. The other signs in
 * through Accounts and launches FakeRemindersActivity, then waits until the reminder settings
 * title is in the semantics tree.
 */
package app.ui2

import app.api.waitOnMainLooper
import analytics.AnalyticsEventManager
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.SignedInUser
import app.api.StubBackend
import app.licenseplate.EncryptedPreferences
import app.mapping.toDomainStation
import app.navigation.AppNavigator
import app.reminders.ReminderWarningHandler
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import app.api.Accounts
import nl.qualadex.one.presentation.tutorial.parking.FakeRemindersActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reminder settings screen: the user's settings show as switches, and a switch is saved. */
@RunWith(RobolectricTestRunner::class)
class ReminderSettingsScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule
    val compose = createComposeRule()


    @Test
    fun theActiveParkingSmsSwitchIsSavedAndAsksForAPhoneNumber() {
        val viewModel = ReminderWarningHandler(SignedInUser.repository(), AnalyticsEventManager())
        compose.setContent {
            ParcelAndComposeUtils.ReminderSettingsContent(viewModel, AppNavigator(rememberNavController()), false, true, true) {}
        }
        // The switches are only worked once the parking reminder has loaded into the state.
        waitOnMainLooper(10_000) { viewModel.state.parkingReminder != null }
        compose.onNodeWithText("Reminders active parking title").assertExists()

        // The active-parking section comes first: its push switch, then its SMS switch.
        compose.onAllNodes(isToggleable())[1].performClick()
        // The state change is awaited first; waitForIdle then lets the composition redraw before
        // the warning text is looked for.
        waitOnMainLooper(10_000) { viewModel.state.parkingReminder!!.smsEnabled }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Reminders phone warning").fetchSemanticsNodes().isNotEmpty())
        val token = EncryptedPreferences(ApplicationProvider.getApplicationContext()).getAccessToken()
        // This reads the stored user with the access token, so the switch must have been saved on
        // the server, not only in the view model.
        val saved = runBlocking { ApiClient(StubBackend.client(token), StubBackend.client(null)).getUser().toDomainStation() }
        assertEquals(true, saved.notificationPreferences!!.parkingReminder!!.smsEnabled)
    }

    @Test
    fun theParkingTutorialsRemindersActivityShowsTheReminderSettings() {
        val accounts = Accounts()
        // Sign-in and a user sync come before the activity, so it starts with a loaded user.
        accounts.signIn()
        runBlocking { accounts.users.syncUser(false) }
        // As the tutorial's vehicle step starts it.
        Robolectric.buildActivity(FakeRemindersActivity::class.java).setup()
        // This passes once any node with the title text is found within ten seconds.
        waitOnMainLooper(10_000) { compose.onAllNodesWithText("Reminders active parking title").fetchSemanticsNodes().isNotEmpty() }
    }
}
