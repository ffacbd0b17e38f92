/*
 * Exercises the parking zone repository that the app's component hands out, backed by the stub
 * server that the class starts once and stops after all tests. The tests fetch a point of sale and
 * search by bounds, and insert zones and cost indications straight into the DAO inside a
 * transaction. They also run the nearby download job, watching the repository's sync states, force
 * a stale cache timestamp in encrypted preferences, and ask for a zone's tariff groups on a fixed
 * day.
 */
package app.parking7

import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.fuel.compose.SharedUtils
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneCostIndicationEntity
import app.parking3.ParkingZoneEntity
import app.sync.SyncTrigger
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tariffs.TariffKind

/** The parking zones repository over the stub server, as the composition root joins it for the map. */
@RunWith(RobolectricTestRunner::class)
class ParkingZoneRepositoryTest {
    companion object {
        /**
         * One stub server serves every test in the class, so data written by one test can still be
         * there for the next.
         */
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private fun repository(): ParkingZoneRepository {
        // The test key store is installed before each repository lookup, so it is in place
        // whichever test runs first.
        TestKeyStore.install()
        return ApplicationProvider.getApplicationContext<App>().component.parkingZoneRepositoryProvider.get()
    }

    @Test
    fun aFetchedPointOfSaleIsKeptAndTheZonesComeWithTheirCostIndications() = runBlocking {
        val repository = repository()
        val pointOfSale = repository.loadZone("PS-363-1")
        assertEquals(ParkingPointOfSaleLocationEntity("PS-363-1", "Damrak Noord", 4.8945, 52.376, "363"), pointOfSale)
        val amsterdam = CoordinateBounds(Point.fromLngLat(4.8, 52.3), Point.fromLngLat(5.0, 52.4))
        // The point of sale at 4.8945, 52.376 falls inside longitudes 4.8 to 5.0 and latitudes
        // 52.3 to 52.4, so the bounds query returns exactly that one entry.
        assertEquals(listOf(pointOfSale), repository.getZonesInBounds(amsterdam))
        assertNull(repository.loadZone("PS-UNKNOWN"))

        val dao = repository.pointOfSaleDao
        // Both inserts run in one blocking, writable transaction, so the reads below only start
        // after the rows are stored.
        SharedUtils.runInTransaction({
            dao.loadCallback.insert(it, listOf(ParkingZoneEntity("363", "Damrak", emptyList(), "Amsterdam"), ParkingZoneEntity("344", "Dam", emptyList(), "Amsterdam")))
            dao.clearCallback.insert(it, listOf(ParkingZoneCostIndicationEntity("C-1", "363", "2026-01-01T00:00:00Z", "2026-12-31T23:59:59Z", "PAID")))
        }, dao.database, readOnly = false, blocking = true)
        // Zone 363 has one cost indication linked to it and 344 has none, so a zone with no
        // indications is still listed, with an empty list.
        assertEquals(mapOf("363" to 1, "344" to 0), repository.getAllZones().associate { it.parkingZoneEntity.areaId to it.parkingZoneCostIndicationEntities.size })
        assertEquals("C-1", repository.getZoneDetails("363")!!.parkingZoneCostIndicationEntities.single().id)
        assertNull(repository.getZoneDetails("999"))
    }

    @Test
    fun theNearbyDownloadStoresTheAreaManagersZonesOnceNearOneCenter() = runBlocking {
        val repository = repository()
        val states = mutableListOf<SyncTrigger>()
        // With the unconfined dispatcher, collection starts at once on this thread, so every state
        // emitted during the job is recorded in order.
        val listener = launch(Dispatchers.Unconfined) { repository.zoneUpdatesView.toList(states) }
        val amsterdam = CoordinateBounds(Point.fromLngLat(4.8, 52.3), Point.fromLngLat(5.0, 52.4))
        assertTrue(FetchNearbyParkingJob(amsterdam, repository).invoke())
        listener.cancel()
        // The job must report LOADING and then IDLE, and nothing else.
        assertEquals(listOf(SyncTrigger.LOADING, SyncTrigger.IDLE), states)
        assertEquals(mapOf("363" to "EXPENSIVE", "344" to "AVERAGE"), repository.getAllZones().associate {
            // Each zone has exactly one indication starting on 2026-01-01, and single() fails if
            // there are none or several.
            it.parkingZoneEntity.areaId to it.parkingZoneCostIndicationEntities.filter { c -> c.startDate.startsWith("2026-01-01") }.single().level
        })
        // The ids are sorted because the bounds query gives no order.
        assertEquals(listOf("PS-344-1", "PS-363-1", "PS-363-2"), repository.getZonesInBounds(amsterdam).map { it.id }.sorted())
        // A request near an earlier center is skipped.
        assertFalse(FetchNearbyParkingJob(amsterdam, repository).invoke())
    }

    @Test
    fun zonesStoredBeforeTheLastFourOClockInParisAreRefreshed() = runBlocking {
        val repository = repository()
        val prefs = EncryptedPreferences(ApplicationProvider.getApplicationContext()).prefs
        val now = ZonedDateTime.now(ZoneId.of("Europe/Paris"))
        // This finds the latest 04:00 in Paris that is not in the future: at 02:30 today's 04:00
        // is still ahead, so it uses yesterday's 04:00, while at 09:00 it uses today's.
        val lastFour = now.truncatedTo(ChronoUnit.DAYS).withHour(4).let { if (it.isAfter(now)) it.minusDays(1) else it }
        // One hour before that 04:00, so the stored time is always before the latest cutoff.
        val storedAt = lastFour.minusHours(1).toInstant().toEpochMilli()
        prefs.edit().putLong("parking_zones_cache_updated_date", storedAt).commit()
        repository.refreshZonesIfStale()
        // The refresh must write a newer time under the same key, which shows the stale cache was
        // downloaded again.
        assertTrue(prefs.getLong("parking_zones_cache_updated_date", 0) > storedAt)
    }

    @Test
    fun aZonesFaresOnADayAreItsTariffGroupsAndAnUnknownAreaGivesNone() = runBlocking {
        val repository = repository()
        val day = ZonedDateTime.parse("2026-12-16T10:00:00+01:00[Europe/Amsterdam]")
        // On 16 December 2026 at 10:00 Amsterdam time, zone 363's groups must be BASE then
        // ADDITIONAL, in that order.
        assertEquals(listOf(TariffKind.BASE, TariffKind.ADDITIONAL), repository.getZonesForDate("363", day)!!.map { it.type })
        assertNull(repository.getZonesForDate("999", day))
    }
}
