package nl.qualadex.one.presentation

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import app.api.Accounts
import app.api.StubBackend
import app.licenseplate.TestKeyStore
import com.mapbox.maps.MapView
import nl.qualadex.one.App
import nl.qualadex.one.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.presentation.filters.MapFiltersActivity
import re.notifica.Notificare
import re.notifica.inbox.ktx.inbox
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    private fun text(id: Int) = compose.onNodeWithText(compose.activity.getString(id))

    private fun click(id: Int) {
        text(id).performClick()
        compose.waitForIdle()
    }

    private fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.mapView() }

    /** Accepts the terms, grants the permissions where the on-boarding asks, skips the registration. */
    private fun startToTheMap() {
        compose.onNode(isToggleable()).performClick()
        click(R.string.onboarding_terms_accept)
        val application = shadowOf(compose.activity.application)
        application.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        click(R.string.onboarding_notifications_enable)
        application.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        click(R.string.onboarding_location_enable)
        click(R.string.onboarding_not_now)
    }

    @Test
    fun aFreshInstallStartsOnTheOnboardingTerms() {
        assertTrue(compose.activity.application is App)
        text(R.string.onboarding_terms_title).assertExists()
    }

    @Test
    fun theOnboardingLeadsToTheMap() {
        startToTheMap()
        text(R.string.my_page_title).assertExists()
        assertNotNull(compose.activity.window.decorView.mapView()!!.mapboxMap.style)
    }

    @Test
    fun theMapOpensMyPageAndTheInbox() {
        // The inbox stand-in keeps what other tests delivered: this one starts on an empty inbox.
        runBlocking { Notificare.inbox().clear() }
        startToTheMap()
        click(R.string.my_page_title)
        text(R.string.my_page_login).assertExists()
        click(R.string.back)
        click(R.string.inbox_title)
        text(R.string.inbox_empty).assertExists()
    }

    @Test
    fun theMapOpensTheFiltersWhichStoreTheChargingSwitch() {
        startToTheMap()
        click(R.string.map_filters_title)
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MapFiltersActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(MapFiltersActivity::class.java, intent).setup()
        compose.waitForIdle()
        // The charging switch is the filters' first.
        text(R.string.map_filters_charging).assertExists()
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        val filters = (compose.activity.application as App).component.filterPreferencesProvider.get()
        compose.waitUntil(5_000) { runBlocking { !filters.getChargingStationFilters().first().showChargingLocations } }
    }

    @Test
    fun theMapLogsInOnMyPageAndOpensTheVehicles() {
        val email = "driver${System.nanoTime()}@example.nl"
        runBlocking { Accounts().auth.register(email, "Geheim12!") }
        startToTheMap()
        click(R.string.my_page_title)
        click(R.string.my_page_login)
        compose.onNodeWithText("string_7f13015e").performTextInput(email)
        compose.onNodeWithText("string_7f130165").performTextInput("Geheim12!")
        compose.onNodeWithText("string_7f13005d").performScrollTo().performClick()
        val logout = compose.activity.getString(R.string.my_page_logout)
        compose.waitUntil(20_000) { compose.onAllNodesWithText(logout).fetchSemanticsNodes().isNotEmpty() }
        click(R.string.vehicles_title)
        text(R.string.vehicles_add).assertExists()
    }
}
