/*
 * Builds the repository over a fresh in-memory Room database, a SubscriptionApi whose two clients
 * are the same unauthenticated stub client, and encrypted preferences. The first test syncs
 * locations, queries them by bounds, loads connector availability for the locations in view, and
 * queries again to see the availability joined in. The second fetches one location's details and
 * matches each connector to its tariffs by key.
 */
package app.charging3

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.charging2.ChargeType
import app.charging2.ConnectorType
import app.charging2.EVConnectorSummary
import app.filter.ZalriVanFilter
import app.io.ops.SubscriptionApi
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.data.local_database.LocalDatabase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map's charging locations through the repository, over the stub server and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryTest {
    /**
     * start sets the backend property before any test builds its clients.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Called once per test, so each test gets its own database and sees none of another test's
     * rows.
     */
    private fun repository(): SubscriptionRepository {
        TestKeyStore.install()
        val database = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).build()
        // A null token means these calls carry no bearer token.
        val client = StubBackend.client(null)
        return SubscriptionRepository(context, SubscriptionApi(context, client, client), database.zalriVanDao, EncryptedPreferences(context))
    }

    @Test
    fun theLocationsInViewCarryTheirConnectorsAvailabilityOnceTheMapLoadedIt() = runBlocking {
        val repository = repository()
        // The sync must fill the database before the first bounds query.
        repository.syncLocations()
        // Utrecht to Amsterdam: the bundled locations and the server's delta, without Groningen.
        val bounds = CoordinateBounds(Point.fromLngLat(4.0, 51.5), Point.fromLngLat(6.0, 52.5))
        val filter = ZalriVanFilter(true, true, true, true, true, true, false, true, true)
        val inView = repository.fetchLocationsInBounds(bounds, 15.0, filter)
        // The ids are sorted, so the order the query returns is not part of the assertion.
        assertEquals(listOf("NL-CHG-0001", "NL-CHG-0002", "NL-CHG-0003", "NL-CHG-0101"), inView.map { it.zalriVanEntity.id }.sorted())
        // setOf(null) means every location in view comes back without availability before it is
        // loaded.
        assertEquals(setOf(null), inView.map { it.connectorAvailabilityEntity }.toSet())

        // The details debouncer's block: the availability of the stations in view.
        coroutineScope { ChargingLoadAll(this, inView, repository).loadAll() }
        val loaded = repository.fetchLocationsInBounds(bounds, 15.0, filter).associate {
            // The flags are listed as Type2, CCS, CHAdeMO. A location without availability maps to
            // null, and a connector it lacks shows as null: NL-CHG-0101 gives true, null, null.
            it.zalriVanEntity.id to it.connectorAvailabilityEntity?.let { a -> listOf(a.isType2Available, a.isCCSAvailable, a.isChademoAvailable) }
        }
        assertEquals(listOf(true, true, true), loaded["NL-CHG-0002"])
        assertEquals(listOf(true, null, null), loaded["NL-CHG-0101"])
        assertEquals(listOf(true, null, null), loaded["NL-CHG-0001"])
    }

    @Test
    fun aSelectedLocationsConnectorsFindTheirTariffsByKey() = runBlocking {
        val repository = repository()
        val details = repository.fetchOne("NL-CHG-0002")!!
        // The result maps tariff keys to lists of tariffs. getValue below throws if a connector's
        // key is missing.
        val tariffs = repository.fetchGroupedResults(details.id)!!
        assertEquals("Croeselaan 28, Utrecht", details.fullAddress)
        @Suppress("UNCHECKED_CAST")
        val connectors = details.summary.evConnectorsSummary as List<EVConnectorSummary>
        // Each connector must have exactly one tariff of the listed charge type, in connector
        // order.
        assertEquals(
            listOf(ConnectorType.CCS to ChargeType.DC, ConnectorType.CHAdeMO to ChargeType.DC, ConnectorType.TYPE2 to ChargeType.AC),
            connectors.map { it.type to tariffs.getValue(it.tariffKey).single().chargeType },
        )
        // An unknown id yields null rather than an exception.
        assertEquals(null, repository.fetchOne("NL-CHG-9999"))
    }
}
