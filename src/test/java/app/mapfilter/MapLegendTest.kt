/*
 * Drives the map filter screen in Compose against the real filter store. Two layers are stored as
 * off before the view model starts, and the screen and state must show that. A tap on the first
 * toggle must turn parking zones back on, and toggleShortcut must end up written to the store. The
 * store, view model and composition all use the one application context, so the later preference
 * read sees what the view model wrote.
 */
package app.mapfilter

import analytics.AnalyticsEventManager
import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.mapfilter.content.MapFilterContent
import app.preferences.PreferenceUtils
import app.settings.FilterPreferences
import app.settings.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MapLegendTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theLegendShowsTheStoredLayersAndStoresTheShortcutSetting() {
        val store = FilterPreferences(ApplicationProvider.getApplicationContext<Context>())
        // runBlocking holds the test until both writes are stored, so they are in place before the
        // view model exists.
        runBlocking { store.setParkingZonesEnabled(false); store.setCarwashEnabled(false) }
        val viewModel = MapFilterViewModel(store, AnalyticsEventManager())
        compose.setContent { MapFilterContent(viewModel, currentComposer, 0) }
        // The stored values reach the state through the main looper, which the condition runs.
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); !viewModel.getState().showParkingZones }
        // Once the stored values have arrived, the whole six-field state must match exactly, so a
        // change to any other field also fails here.
        assertEquals(FeatureListUpdate(true, true, true, false, false, true), viewModel.getState())
        compose.onNodeWithText("Carwash locations").assertExists()
        // The first row is the parking zones layer.
        compose.onAllNodes(isToggleable())[0].performClick()
        // runOnIdle waits for the click's recomposition and state update before reading the flag.
        compose.runOnIdle { assertTrue(viewModel.getState().showParkingZones) }

        viewModel.toggleShortcut()
        val shortcut = PreferenceUtils.createPreferenceStore(store.dataStore(store.context), store.showMapLegendShortcut, true)
        // Each poll reads the first value of the shortcut store again, so the wait ends only once
        // the written false is visible there; it gives up after 20 seconds.
        compose.waitUntil(20_000) { !runBlocking { shortcut.first() } }
        assertFalse(viewModel.getState().showMapLegendShortcut)
    }
}
