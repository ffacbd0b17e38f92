package app.search

import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.coroutine4.GeocodingService
import app.parking6.ParkingRepository
import app.parking6.ParkingSearchLoader
import com.mapbox.geojson.Point
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map search's two backend calls as the app makes them. The view model's test (typing, history,
 * deletion) waits for the search rows and the parking zone repository to be in the build.
 */
@RunWith(RobolectricTestRunner::class)
class MapSearchBackendTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun addressesAreFoundNearestFirstInTheCountriesAskedAndPointsOfSaleByName() = runBlocking {
        val client = StubBackend.client(null)
        val service = GeocodingService(client)
        val found = service.searchAddresses("Dam", "de,nl", Point.fromLngLat(4.89, 52.37), "token")
        assertEquals(listOf("poi.2001", "address.1002", "address.1001", "address.1004"), found.features.map { it.id })
        assertThrows(ClientRequestException::class.java) { runBlocking { service.searchAddresses("Dam", "nl", null, "") } }

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val pointsOfSale = ParkingSearchLoader(ParkingRepository(context, client), "damrak")().result
        assertEquals(listOf("LOC-363", "LOC-363"), pointsOfSale.map { it.locationId })
    }
}
