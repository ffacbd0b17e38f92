/*
 * Drives the tutorial screen through its steps against the stub server. The test waits until the
 * steps show as open. It then posts the four step events through the repository and waits for the
 * completion animation flag to rise and fall, with the stored "shown" preference recording the
 * completion. After that, reset reopens the steps without starting the animation again.
 */
package tutorial

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.api.SignedInUser
import app.api.StubBackend
import app.destinations.nav.ScreenNavigator
import auth.TutorialScreenContent
import kotlinx.coroutines.runBlocking
import app.licenseplate.sharedPreferences
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule val compose = createComposeRule()

    @Test
    fun completedStepsShowTheConfettiOnceAndResetOpensThemAgain() {
        val repository = SignedInUser.repository()
        // The model reads the steps through the repository and keeps the animation flag in the
        // token storage's preferences.
        val model = TutorialViewModel(repository, repository.tokenStorage)
        compose.setContent { TutorialScreenContent(model, ScreenNavigator(rememberNavController())) }
        // "○ register" marks the register step as still open once the steps have loaded.
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("○ register")).fetchSemanticsNodes().isNotEmpty() }

        runBlocking {
            // One event for each step, so all four steps complete.
            for (event in listOf("user.register", "user.connect_product", "user.save_favorite", "user.save_notification_preference")) {
                repository.createEvent(event)
            }
        }
        // Completing every step raises the animation flag.
        compose.waitUntil(20_000) { model.showCompleteAnimation }
        // The confetti runs its course on the frames, then the completion is stored as shown.
        compose.waitUntil(20_000) { compose.waitForIdle(); repository.tokenStorage.sharedPreferences.getBoolean("key_has_shown_tutorial_complete_animation", false) }
        // Once the completion is stored as shown, the flag is cleared.
        assertFalse(model.showCompleteAnimation)

        compose.onNodeWithText("Tutorial reset").performClick()
        // After reset the steps show as open again.
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("○ register")).fetchSemanticsNodes().isNotEmpty() }
        // The stored preference stays set, so finishing the reset does not start the confetti a
        // second time.
        assertFalse(model.showCompleteAnimation)
    }
}
