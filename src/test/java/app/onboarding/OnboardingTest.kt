/*
 * Walks the onboarding steps by invoking click handlers against one view model and checks the page
 * it lands on after each step. Because every view model here is built from the same Accounts
 * object, a freshly built one shows where the progress was left. Each freshly built model must
 * resume at the first step not yet answered, and once all are answered it must go straight to the
 * map.
 */
package app.onboarding

import analytics.AnalyticsEventManager
import app.api.Accounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun eachAnswerMovesOnAndAFreshStartResumesAtTheFirstStepNotDone() {
        val accounts = Accounts()
        fun started() = OnboardingViewModel(accounts.auth, accounts.prefs, AnalyticsEventManager())
        val model = started()
        // A new account starts on page 0.
        assertEquals(0, model.getPageContent().currentPage)

        OnboardingClickHandler(model, 3).invoke() // terms accepted
        assertEquals(1, model.getPageContent().currentPage)
        OnboardingClickHandler(model, 5).invoke() // notifications: not now
        assertEquals(2, model.getPageContent().currentPage)
        // After two answers a second model built on the same accounts opens at page 2, not 0, so
        // progress outlives the instance.
        assertEquals(2, started().getPageContent().currentPage)

        OnboardingClickHandler(model, 7).invoke() // location: not now
        assertEquals(3, model.getPageContent().currentPage)
        assertFalse(model.getPageContent().navigateToMap)
        OnboardingClickHandler(model, 0).invoke() // registration: not now
        // Answering the last step sets navigateToMap, which a new model must also report.
        assertTrue(model.getPageContent().navigateToMap)
        assertTrue(started().getPageContent().navigateToMap)
    }
}
