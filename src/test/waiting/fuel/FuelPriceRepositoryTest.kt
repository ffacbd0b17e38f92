package app.fuel

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.SignedInUser
import app.api.StubBackend
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import app.settings.FilterPreferences
import data.fueling.Region
import fueling.FuelingLocationRepository
import io.ktor.client.HttpClient
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import nl.qualadex.one.data.local_database.LocalDatabase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The fuel repository over the stub server and an in-memory database, as the map and its filters
 * use it. It waits here, outside the compiled tests, until the repository is in the build (see
 * left-out.txt); then it moves to src/test/java/app/fuel.
 */
@RunWith(RobolectricTestRunner::class)
class FuelPriceRepositoryTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val filters = FilterPreferences(context)

    private fun repository(authorized: HttpClient = StubBackend.client(null)): FuelPriceRepository {
        TestKeyStore.install()
        val database = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).build()
        val client = StubBackend.client(null)
        return FuelPriceRepository(
            context, FuelingLocationRepository(context, client), c_2(context, client, authorized),
            database.fuelingLocationDao, EncryptedPreferences(context), filters,
        )
    }

    @Test
    fun productsComeInTheOrderOfTheirShownNamesAndTheServersDefaultBecomesTheFilters() = runBlocking {
        assertEquals(listOf("diesel", "euro95", "lpg"), repository().fetchStations().map { it.id })
        assertEquals("euro95", filters.getFuelingLocationFilters().first().defaultProductId)
    }

    @Test
    fun aRefreshStoresTheBundledLocationsAndThoseChangedSinceAndTheirBrandsFollow() = runBlocking {
        val repository = repository()
        repository.refreshCache()
        assertEquals(
            listOf("Station Amsterdam", "Station Den Haag", "Station Eindhoven", "Station Utrecht"),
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
    fun aCorrectedPriceReplacesTheShownOneAndItsReportIsListed() = runBlocking {
        SignedInUser.repository()
        val repository = repository(StubBackend.client(EncryptedPreferences(context).getAccessToken()))
        val prices = FuelingLocationRepository(context, StubBackend.client(null)).fetchPrices("diesel", null)
        val id = Json.parseToJsonElement(prices.decodeToString()).jsonObject.getValue("result").jsonArray
            .single().jsonObject.getValue("id").jsonPrimitive.content

        val response = repository.fetchFuelPrice(id, false, 1.799)
        assertEquals("1.689" to "1.799", response.price.price to response.resultingPrice.price)
        val price = repository.fetchMapStation(id)
        assertEquals("1.799" to "1.689", price.price to price.originalPrice)
        assertEquals(listOf(false), price.reports.map { it.priceApproved })
    }
}
