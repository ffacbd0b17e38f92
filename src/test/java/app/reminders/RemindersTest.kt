/*
 * Tests the reminder view model that ReminderWarningHandler builds, against the stub server. Each
 * test waits on the main looper until the loaded reminders appear in the state and then changes a
 * setting. One test reads the user back from the server with the stored access token to check what
 * was saved. The other uses a repository whose clients have no token and expects the error dialog.
 */
package app.reminders

import app.api.waitOnMainLooper
import analytics.AnalyticsEventManager
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.SignedInUser
import app.api.StubBackend
import app.db.UserRepository
import app.licenseplate.EncryptedPreferences
import app.mapping.toDomainStation
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }


    @Test
    fun anSmsToggleIsSavedAndWarnsWithoutAPhoneNumber() = runBlocking {
        val viewModel = ReminderWarningHandler(SignedInUser.repository(), AnalyticsEventManager())
        // Loading must finish and the stop reminder must be present before the toggle below is
        // used.
        waitOnMainLooper(10_000) { !viewModel.state.isContentLoading && viewModel.state.stopReminder != null }
        assertEquals(false, viewModel.isWarningVisible())

        // Handler index 1 switches SMS for the stop reminder on.
        ReminderToggleHandler(viewModel, 1)(true)
        waitOnMainLooper(10_000) { viewModel.state.stopReminder!!.smsEnabled }
        // SMS on triggers the warning, since this test user has no phone number.
        assertTrue(viewModel.isWarningVisible())
        val token = EncryptedPreferences(ApplicationProvider.getApplicationContext()).getAccessToken()
        // A separate client reads the user straight from the server, so this checks the stored
        // result, not the view model's copy.
        val saved = ApiClient(StubBackend.client(token), StubBackend.client(null)).getUser().toDomainStation()
        assertEquals(true, saved.notificationPreferences!!.stopReminder!!.smsEnabled)
        // Push stays on beside SMS.
        assertEquals(true, saved.notificationPreferences!!.stopReminder!!.pushEnabled)
    }

    @Test
    fun aRefusedSaveShowsTheErrorDialog() {
        SignedInUser.repository()
        val prefs = EncryptedPreferences(ApplicationProvider.getApplicationContext())
        // Both clients are built with a null token, so requests go out without an access token.
        val signedOut = UserRepository(ApiClient(StubBackend.client(null), StubBackend.client(null)), prefs)
        val viewModel = ReminderWarningHandler(signedOut, AnalyticsEventManager())
        waitOnMainLooper(10_000) { !viewModel.state.isContentLoading }
        // Loading ends with no parking reminder in the state.
        assertEquals(null, viewModel.state.parkingReminder)

        // The setting is a parking reminder, with a value of 15 in "minutes".
        viewModel.updateSetting(account.model.NotificationSetting(account.model.NotificationEventType.PARKING_REMINDER, true, false, false, 15, "minutes"))
        waitOnMainLooper(10_000) { viewModel.state.showErrorDialog }
    }
}
