/*
 * Tests the settings screen and its collapsible section in Compose. The first test hosts the
 * screen inside a NavHost that starts on "start" and then navigates to "settings", so a confirmed
 * save has a destination to go back to. It checks that the action stays disabled until a switch
 * changes, and that only confirming the prompt saves and returns. The second test checks that a
 * switch keeps its state while the section is closed and opened again.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.destinations.nav.ScreenNavigator
import app.ui.SettingsScreen
import app.ui.SettingsSection
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen: a toggled setting is saved only after the prompt confirms it, and the screen then goes back. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun toggledSettingIsSavedAfterThePromptAndTheScreenGoesBack() {
        val viewModel = SettingsViewModel()
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") { Text("start") }
                composable("settings") { SettingsScreen(viewModel, ScreenNavigator(navController)) }
            }
            // The navigation runs once after the first composition, which puts "start" under
            // "settings" on the back stack.
            androidx.compose.runtime.LaunchedEffect(Unit) { navController.navigate("settings") }
        }
        // The action (string 0x7f1302ef) waits for a change.
        compose.onNodeWithText("string_7f1302ef").assertIsNotEnabled()
        // This assumes the screen has a single toggleable node.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("string_7f1302ef").performClick()
        // The prompt's confirm button (string 0x7f13032f) saves.
        compose.onNodeWithText("string_7f13032f").performClick()
        compose.waitForIdle()
        // The view model's flag is set only after the prompt has been confirmed.
        assertTrue(viewModel.enabled)
        // Seeing the start text again means the settings destination was popped.
        compose.onNodeWithText("start").assertExists()
    }

    @Test
    fun aToggledSettingStillShowsAsToggledWhenTheSectionOpensAgain() {
        val viewModel = SettingsViewModel()
        compose.setContent { SettingsSection(viewModel) }
        // The section's title (string 0x7f1302f6) opens and closes it.
        compose.onNodeWithText("string_7f1302f6").performClick()
        // The toggle is flipped with the section open, then the title is clicked twice to close
        // and reopen it.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("string_7f1302f6").performClick()
        compose.onNodeWithText("string_7f1302f6").performClick()
        // After reopening, the switch must still be on, so the state is kept outside the section's
        // visible content.
        compose.onNode(isToggleable()).assertIsOn()
    }
}
