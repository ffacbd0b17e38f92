/*
 * Checks that the fueling card information activity, launched by the compose rule as Android
 * would, shows its text and that its close button finishes the activity.
 */
package nl.qualadex.one.presentation.fuelingcardinformation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.licenseplate.TestKeyStore
import nl.qualadex.one.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fueling card information as Android starts its activity: the screen shows, close ends it. */
@RunWith(RobolectricTestRunner::class)
class FuelingCardInformationTest {
    companion object {
        /**
         * The test keystore has to be in place before the rule creates the activity.
         */
        @BeforeClass @JvmStatic fun keyStore() = TestKeyStore.install()
    }

    @get:Rule val compose = createAndroidComposeRule<FuelingCardInformationActivity>()

    @Test
    fun theCardInformationShowsAndCloses() {
        compose.onNodeWithText(compose.activity.getString(R.string.fueling_card_information_text)).assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.add_vehicle_close)).performClick()
        // The activity is finishing, so the close button called finish on it.
        assertTrue(compose.activity.isFinishing)
    }
}
