/*
 * Fetches the service configuration from the stub server into a DataStore file in a temporary
 * folder. It then reads the store's current value and checks the services in order, plus the
 * parking entry's zoom level and icon scale.
 */
package app.config3

import androidx.datastore.core.DataStoreFactory
import app.api.AuthApi
import app.api.StubBackend
import app.settings.AppConfigSerializer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start-up's config fetch keeps the map configuration that the config service sends. */
@RunWith(RobolectricTestRunner::class)
class ServiceConfigFetcherTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubBackend.stop()
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theFetchedConfigurationIsKeptInTheAppConfigStore() = runBlocking {
        // The store uses the app's serializer, so the file has the app's own format.
        val store = DataStoreFactory.create(AppConfigSerializer) { File(folder.root, "AppConfigDataStore.json") }

        // fetchConfigs must finish writing before the store is read below.
        ServiceConfigFetcher(AuthApi(StubBackend.client(null), 1), store).fetchConfigs()

        // first() takes the current value once, without waiting for later changes.
        val configs = store.data.first().serviceConfigs
        assertEquals(listOf("charging", "fueling", "parking", "carwash"), configs.map { it.service })
        val parking = configs.single { it.service == "parking" }
        // Boxed Float values compare exactly here, so the stored value must be exactly 14f.
        assertEquals(14f, parking.zoomLevel)
        assertEquals(1f, parking.iconScale)
    }
}
