/*
 * Runs the app's own component under Robolectric. After a refresh from the stub server, the
 * feature provider must find exactly one location inside the given bounds, identified by a feature
 * property. The repository must then list the two offered washes in order. Both come from the same
 * component, so the map side reads what the refresh stored.
 */
package app.carwash

import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.licenseplate.TestKeyStore
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car wash cache over the stub server, as the composition root joins it for the map and its filters. */
@RunWith(RobolectricTestRunner::class)
class CarwashCacheTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun aRefreshStoresTheLocationsTheMapShowsThoseInItsBoundsAndTheOfferedWashesAreListed() = runBlocking {
        // The key store is installed before the component is first reached.
        TestKeyStore.install()
        val component = ApplicationProvider.getApplicationContext<App>().component
        val repository = component.carwashCacheRepositoryProvider.get()
        repository.refreshCache()

        // The southwest corner comes first, then the northeast: longitude 5.0 to 5.2, latitude
        // 52.0 to 52.2.
        val utrecht = CoordinateBounds(Point.fromLngLat(5.0, 52.0), Point.fromLngLat(5.2, 52.2))
        val features = component.carwashFeatureProviderProvider.get().fetchFeatures(utrecht, null)
        // features() is nullable, hence the !!. Each feature's id is read from a string property.
        assertEquals(listOf("NL-WASH-0001"), features.features()!!.map { it.getStringProperty("carwash_location_id_feature_property") })
        assertEquals(listOf("basic", "premium"), repository.loadWashes().map { it.id })
    }
}
