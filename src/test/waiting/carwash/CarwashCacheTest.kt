package app.carwash

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.carwash.api.CarwashApi
import app.carwash.cache.CarwashRepository
import app.carwash.map.CarwashFeatureProvider
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import app.settings.FilterPreferences
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.data.local_database.LocalDatabase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The car wash cache over the stub server and an in-memory database, as the map and its filters use
 * it. It waits here, outside the compiled tests, until the cache is in the build (see left-out.txt);
 * then it moves to src/test/java/app/carwash.
 */
@RunWith(RobolectricTestRunner::class)
class CarwashCacheTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun aRefreshStoresTheLocationsTheMapShowsThoseInItsBoundsAndTheOfferedWashesAreListed() = runBlocking {
        TestKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).build()
        val repository = CarwashRepository(CarwashApi(context, StubBackend.client(null)), database.carwashLocationDao, EncryptedPreferences(context))
        repository.refreshCache()

        val utrecht = CoordinateBounds(Point.fromLngLat(5.0, 52.0), Point.fromLngLat(5.2, 52.2))
        val features = CarwashFeatureProvider(repository, FilterPreferences(context)).fetchFeatures(utrecht, null)
        assertEquals(listOf("NL-WASH-0001"), features.features()!!.map { it.getStringProperty("carwash_location_id_feature_property") })
        assertEquals(listOf("basic", "premium"), repository.loadWashes().map { it.id })
    }
}
