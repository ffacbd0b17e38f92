package nl.qualadex.one.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.api.StubBackend
import app.licenseplate.TestKeyStore
import nl.qualadex.one.App
import nl.qualadex.one.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started as Android starts it, on a fresh install: the App, then MainActivity on the on-boarding. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() {
            TestKeyStore.install()
            StubBackend.start()
        }
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFreshInstallStartsOnTheOnboardingTerms() {
        assertTrue(compose.activity.application is App)
        compose.onNodeWithText(compose.activity.getString(R.string.onboarding_terms_title)).assertExists()
    }
}
