/*
 * Takes the fuel price repository, the filter preferences and the encrypted preferences from the
 * application's component, and calls the repository against the stub server started for the class.
 * The component is built once per test instance, after the keystore provider is installed. Each
 * test asks the provider for a fresh repository, while the component and filters are shared within
 * that instance. The checks cover product order, the stored default product, brands after a
 * refresh, a station's details, concurrent price updates and a price correction by a signed-in
 * account.
 */
package app.fuel

import androidx.test.core.app.ApplicationProvider
import app.api.Accounts
import app.api.StubBackend
import app.licenseplate.TestKeyStore
import data.fueling.Region
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import nl.qualadex.one.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fuel repository over the stub server, as the composition root joins it for the map and its filters. */
@RunWith(RobolectricTestRunner::class)
class FuelPriceRepositoryTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    /**
     * install runs first inside let, so the provider exists before the component and its encrypted
     * preferences are touched.
     */
    private val component = TestKeyStore.install().let { ApplicationProvider.getApplicationContext<App>().component }
    private val filters = component.filterPreferencesProvider.get()

    private fun repository() = component.fuelPriceRepositoryProvider.get()

    @Test
    fun productsComeInTheOrderOfTheirShownNamesAndTheServersDefaultBecomesTheFilters() = runBlocking {
        assertEquals(listOf("diesel", "euro95", "lpg"), repository().fetchStations().map { it.id })
        // Fetching the products leaves the server's default in the fueling filters, which this
        // reads back.
        assertEquals("euro95", filters.getFuelingLocationFilters().first().defaultProductId)
    }

    @Test
    fun aRefreshStoresTheBundledLocationsAndThoseChangedSinceAndTheirBrandsFollow() = runBlocking {
        val repository = repository()
        repository.refreshCache()
        assertEquals(
            listOf("Station Amsterdam", "Station Den Haag", "Station Eindhoven", "Station Utrecht", "Station Utrecht Oost"),
            repository.fetchBrands(),
        )
    }

    @Test
    fun aLocationsDetailsCarryItsAddressPointCardAndProductsWithTheirPrices() = runBlocking {
        val details = repository().syncStationPrices("NL-FUEL-0002")!!
        assertEquals("Biltstraat 12, Utrecht" to Region.BENELUX, details.address.formatLine() to details.card)
        assertEquals(5.1037 to 52.0894, details.point.longitude() to details.point.latitude())
        // Only the products with a known price carry one.
        assertEquals(listOf("euro95" to true, "diesel" to true, "lpg" to false), details.products.map { it.id to (it.price != null) })
        assertEquals(1.959, details.products.first().price!!.price)
    }

    @Test
    fun twoOverlappingPriceUpdatesOfOneProductBothFinishAndTheSlotIsStored() = runBlocking {
        val repository = repository()
        // Two maps' filters asking at once: the second waits for the first.
        listOf(async(Dispatchers.IO) { repository.updateFuelPrices("lpg") }, async(Dispatchers.IO) { repository.updateFuelPrices("lpg") }).awaitAll()
        // The timestamp key is per product; zero is the default for a missing key, so any other
        // value means an update was stored.
        assertTrue(component.encryptedPreferences.prefs.getLong("key_fueling_location_price_last_updated_lpg", 0L) != 0L)
    }

    @Test
    fun aCorrectedPriceReplacesTheShownOneAndItsReportIsListed() = runBlocking {
        Accounts().signIn()
        val repository = repository()
        val prices = component.fuelingLocationRepositoryProvider.get().fetchPrices("diesel", null)
        // The raw prices body is parsed by hand to pick the id of its single result, which the
        // correction below targets.
        val id = Json.parseToJsonElement(prices.decodeToString()).jsonObject.getValue("result").jsonArray
            .single().jsonObject.getValue("id").jsonPrimitive.content

        val response = repository.fetchFuelPrice(id, false, 1.799)
        // The response carries both the price before the correction and the one that results from
        // it.
        assertEquals("1.689" to "1.799", response.price.price to response.resultingPrice.price)
        val price = repository.fetchMapStation(id)
        assertEquals("1.799" to "1.689", price.price to price.originalPrice)
        // Exactly one report is listed, and it is not approved.
        assertEquals(listOf(false), price.reports.map { it.priceApproved })
    }
}
