package app.filters

import analytics.AnalyticsEventManager
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.carwash.api.CarwashApi
import app.carwash.cache.CarwashRepository
import app.fuel.FuelPriceRepository
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import app.settings.FilterPreferences
import fueling.FuelingLocationRepository
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.data.local_database.LocalDatabase
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The map filters' view model over the stub server, an in-memory database and the filter store: it
 * shows what is stored, and again each stored change (the charging, parking and carwash steps). It
 * waits here, outside the compiled tests, until the view model is in the build with the fuel
 * repository and the carwash cache (see left-out.txt); then it moves to src/test/java/app/filters.
 */
@RunWith(RobolectricTestRunner::class)
class MapFiltersTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private fun ChargingMapViewModel.settle(done: MapFiltersState.() -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (uiState.done()) return; Thread.sleep(10) }
        fail("the filters never showed it: $uiState")
    }

    @Test
    fun theStoredFiltersAreShownAndEachStoredChangeAgain() = runBlocking {
        TestKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).build()
        val client = StubBackend.client(null)
        val filters = FilterPreferences(context)
        filters.setParkingZonesEnabled(false)
        val model = ChargingMapViewModel(
            FuelPriceRepository(context, FuelingLocationRepository(context, client), c_2(context, client, client),
                database.fuelingLocationDao, EncryptedPreferences(context), filters),
            CarwashRepository(CarwashApi(context, client), database.carwashLocationDao, EncryptedPreferences(context)),
            filters,
            AnalyticsEventManager(),
        )
        model.settle { !isLoading && !showParkingZones && showChargingLocations && showCarwashLocations }

        model.chargingSwitch(false)
        model.settle { !showChargingLocations }
        model.carwashSwitch(false)
        model.settle { !showCarwashLocations }
        filters.setParkingZonesEnabled(true)
        model.settle { showParkingZones && !showChargingLocations && !showCarwashLocations }
    }
}
