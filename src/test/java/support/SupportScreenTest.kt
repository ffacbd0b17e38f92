/*
 * Checks that each support link on the support screen starts a view intent for its own page, in
 * the order the labels are clicked.
 */
package support

import analytics.AnalyticsEventManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.destinations.nav.ScreenNavigator
import app.support3.SupportViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun eachLinkOpensItsPage() {
        compose.setContent { SupportScreenContent(ScreenNavigator(rememberNavController()), SupportViewModel(AnalyticsEventManager())) }
        // The screen starts its activities through the application, so the started intents are
        // read from the application's shadow.
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val opened = listOf("Support faq", "Support contact", "Support privacy", "Support terms and conditions").map {
            compose.onNodeWithText(it).performClick()
            // nextStartedActivity removes the intent it returns, so each click's intent is read in
            // turn and checked for ACTION_VIEW.
            app.nextStartedActivity.also { intent -> assertEquals(Intent.ACTION_VIEW, intent.action) }.dataString
        }
        // The four labels map in order to the faq, contact, privacy and terms pages under one
        // support address.
        assertEquals(listOf("faq", "contact", "privacy", "terms").map { "https://support.example/$it" }, opened)
    }
}
