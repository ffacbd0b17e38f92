package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.filter.CarwashLocationFilter
import app.filter.FuelingLocationFilter
import app.filter.ParkingFilter
import app.filter.ZalriVanFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter DataStore's rules that the map filters screen writes through, and its reset. */
@RunWith(RobolectricTestRunner::class)
class MapFiltersStoreTest {
    @Test
    fun plugTypesCarryTheirChargingKindAndResetRestoresTheDefaults() = runBlocking {
        val store = FilterPreferences(ApplicationProvider.getApplicationContext<Context>())
        suspend fun charging() = store.getChargingStationFilters().first()

        // Fast charging stays while one fast plug is shown, and goes with the last.
        store.setCcsFilterState(false)
        assertTrue(charging().showFastCharging)
        store.setChademoFilterState(false)
        assertFalse(charging().showFastCharging)
        // With fast charging off, turning regular charging off hides charging stations altogether.
        store.setChargingFilterState(false)
        assertTrue(charging().matchesNothing)
        // Fast charging back on shows the stations again, with Type 2 still off.
        store.setChargingStationsEnabled(true)
        assertEquals(ZalriVanFilter(true, false, true, false, true, true, false, true, true), charging())

        store.setAffiliatedFuelingLocations(true)
        store.setEuropeanCardFuelingLocations(false)
        store.setParkingZonesEnabled(false)
        store.setCarwashEnabled(false)
        store.resetFilters()
        assertEquals(ZalriVanFilter(true, true, true, true, true, true, false, true, true), charging())
        assertEquals(FuelingLocationFilter(true, null, emptyList(), true, false, true), store.getFuelingLocationFilters().first())
        assertEquals(ParkingFilter(true), store.getParkingZoneFilters().first())
        assertEquals(CarwashLocationFilter(true, emptyList(), true), store.getCarwashFilters().first())
    }
}
