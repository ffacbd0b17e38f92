package app.parking7

import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.parking6.ParkingRepository
import app.parking6.PointOfSaleLoader
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tariffs.TariffKind

/** The parking zones repository's backend calls as the app makes them: a point of sale, then its area's fares on a day. */
@RunWith(RobolectricTestRunner::class)
class ParkingZonesBackendTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun aPointOfSaleIsFetchedAndItsAreasFaresOnADayBecomeTariffGroups() = runBlocking {
        val api = ParkingRepository(ApplicationProvider.getApplicationContext(), StubBackend.client(null))
        val pointOfSale = PointOfSaleLoader(api, "PS-363-1")()
        assertEquals("363", pointOfSale.areaId)
        assertEquals(listOf(52.376, 4.8945), pointOfSale.geometry.coordinates)

        val december = api.fetchPricingRegulations(pointOfSale.areaId, "2026-12-16").map(ParkingZonePricing::toScheduleData)
        assertEquals(listOf(TariffKind.BASE to 1, TariffKind.ADDITIONAL to 1), december.map { it.kind to it.items.size })
        // The additional fare holds only in December.
        val june = api.fetchPricingRegulations(pointOfSale.areaId, "2026-06-01").map(ParkingZonePricing::toScheduleData)
        assertEquals(listOf(TariffKind.BASE to 1, TariffKind.ADDITIONAL to 0), june.map { it.kind to it.items.size })
    }
}
