/*
 * Tests the app's check for a newer version against the stub server. The class setup installs the
 * test keystore, then starts the server with two published versions, and both run before any
 * activity launches. One test waits for the update dialog that appears at startup and follows its
 * update button to the store. The other test calls the view model's selection of a newer version
 * directly, using hand-built lists.
 */
package nl.qualadex.one.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.api.StubBackend
import app.licenseplate.TestKeyStore
import app.update.VersionCheck
import nl.qualadex.one.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The version check as the app starts it, against a server that has published newer versions. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() {
            TestKeyStore.install()
            // Only 1.11.9 carries the mandatory mark, yet the dialog title expected below names
            // 1.12.0, the newest version published.
            StubBackend.start("1.11.9:mandatory", "1.12.0")
        }
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aNewerMandatoryVersionShowsTheNewestAndItsUpdateOpensTheStore() {
        val title = compose.activity.getString(R.string.version_check_title, "1.12.0")
        // The check runs asynchronously against the server after launch, so the test polls for up
        // to 20 seconds until the dialog title appears.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(compose.activity.getString(R.string.version_check_update)).performClick()
        // The update button must start an activity whose data is the store page for this package.
        assertEquals("market://details?id=nl.qualadex.one", shadowOf(compose.activity).nextStartedActivity.dataString)
    }

    @Test
    fun noDialogWithoutANewerMandatoryVersion() {
        // Only the version string and the mandatory flag vary; the other arguments stay fixed.
        fun version(version: String, mandatory: Boolean) = VersionCheck(version, version, "", mandatory, "", null)
        val model = compose.activity.viewModel
        // Null is expected because the only newer version is optional and both mandatory ones are
        // assumed to be older than the installed app.
        assertNull(model.findNewerVersion(listOf(version("1.12.0", false), version("1.11.4", true), version("1.10.0", true))))
        // A mandatory pre-release version still counts as newer, while an entry named "x" is never
        // picked.
        assertEquals("1.11.5-beta", model.findNewerVersion(listOf(version("1.11.5-beta", true), version("x", true)))?.id)
    }
}
