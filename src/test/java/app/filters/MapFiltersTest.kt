package app.filters

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.licenseplate.TestKeyStore
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.App
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The map filters' view model as the composition root builds it, over the stub server and the
 * filter store: it shows what is stored, and again each stored change (the charging, parking and
 * carwash steps).
 */
@RunWith(RobolectricTestRunner::class)
class MapFiltersTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private fun ChargingMapViewModel.settle(done: MapFiltersState.() -> Boolean) {
        repeat(1000) { ShadowLooper.idleMainLooper(); if (uiState.done()) return; Thread.sleep(10) }
        fail("the filters never showed it: $uiState")
    }

    @Test
    fun theStoredFiltersAreShownAndEachStoredChangeAgain() = runBlocking {
        TestKeyStore.install()
        val component = ApplicationProvider.getApplicationContext<App>().component
        val filters = component.filterPreferencesProvider.get()
        filters.setParkingZonesEnabled(false)
        val model = component.viewModel(ChargingMapViewModel::class.java, SavedStateHandle()) as ChargingMapViewModel
        model.settle { !isLoading && !showParkingZones && showChargingLocations && showCarwashLocations }
        filters.setParkingZonesEnabled(true)
        model.settle { showParkingZones }

        model.chargingSwitch(false)
        model.settle { !showChargingLocations }
        model.carwashSwitch(false)
        model.settle { !showCarwashLocations }
        filters.setParkingZonesEnabled(false)
        model.settle { !showParkingZones && !showChargingLocations && !showCarwashLocations }
    }
}
