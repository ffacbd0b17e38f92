/*
 * Drives the profile names screen inside a small navigation graph, against the stub server's
 * account. The test seeds the names through the repository, replaces the last name in the field,
 * and saves. It then waits for navigation back to the previous destination and re-reads the user
 * from the server to confirm that the change was stored.
 */
package profile

import analytics.AnalyticsEventManager
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.SignedInUser
import app.api.StubBackend
import app.destinations.nav.ScreenNavigator
import app.ui.settings.UserSettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile names screen shows the signed-in user's names and saves the edited ones to the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileNamesScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun editedNamesAreSavedAndTheScreenGoesBack() {
        val repository = SignedInUser.repository()
        // Seeding the names first means the field shows "Jansen", which is how the test finds it
        // below.
        runBlocking { repository.updateSettings("Anna", "Jansen") }
        val model = UserSettingsViewModel(repository, AnalyticsEventManager())
        compose.setContent {
            val navController = rememberNavController()
            val navigator = ScreenNavigator(navController)
            // The plain text start destination makes the back navigation after saving visible as
            // "My page".
            NavHost(navController, startDestination = "my_page") {
                composable("my_page") { Text("My page") }
                composable("profile_names_screen") { ProfileNamesScreenContent(navigator, model) }
            }
            // Navigating once after the first composition puts "my_page" under the profile screen
            // on the back stack.
            LaunchedEffect(Unit) { navController.navigate("profile_names_screen") }
        }
        compose.waitForIdle()
        compose.onNodeWithText("Jansen").performTextReplacement("de Vries")
        compose.onNodeWithText("Save").performClick()
        // assertExists throws while the node is missing, so runCatching turns each attempt into a
        // yes/no answer for the polling.
        compose.waitUntil(20_000) { runCatching { compose.onNodeWithText("My page").assertExists() }.isSuccess }

        // Syncing from the server makes the assertion read what the account stored, not only the
        // edit held in the view model.
        runBlocking { repository.syncUser(false) }
        // The events flow must have exactly one replayed user, and that user carries the new last
        // name.
        assertEquals("de Vries", repository.events.replayCache.single()!!.lastName)
    }
}
