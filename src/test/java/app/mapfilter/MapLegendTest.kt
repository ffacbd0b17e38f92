package app.mapfilter

import analytics.AnalyticsEventManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferenceUtils
import app.settings.FilterPreferences
import app.settings.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MapLegendTest {
    @Test
    fun theLegendShowsTheStoredLayersAndStoresTheShortcutSetting() = runBlocking {
        val store = FilterPreferences(ApplicationProvider.getApplicationContext<Context>())
        store.setParkingZonesEnabled(false)
        store.setCarwashEnabled(false)
        val viewModel = MapFilterViewModel(store, AnalyticsEventManager())
        repeat(200) { if (viewModel.getState().showParkingZones) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }
        assertEquals(FeatureListUpdate(true, true, true, false, false, true), viewModel.getState())

        viewModel.toggleShortcut()
        val shortcut = PreferenceUtils.createPreferenceStore(store.dataStore(store.context), store.showMapLegendShortcut, true)
        repeat(200) { if (shortcut.first()) Thread.sleep(10) }
        assertFalse(shortcut.first())
        assertFalse(viewModel.getState().showMapLegendShortcut)
    }
}
