/*
 * Exercises MapSearchViewModel as taken from the App component over the stub server, polling its
 * state because the searches finish asynchronously. Three characters fill both the address
 * features and the parking points of sale. Two characters clear the features and run only the
 * parking search, and one character clears the parking list as well. Choosing a feature puts it in
 * the search history, and deleting it by location id and type removes it.
 */
package mapsearch

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.geocoding.PlaceSearchResult
import app.geocoding.PlaceSearchResultType
import app.licenseplate.TestKeyStore
import com.mapbox.geojson.Point
import nl.qualadex.one.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The map search's view model as the composition root builds it, over the stub server: typing, history, deletion. */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    private val amsterdam = Point.fromLngLat(4.89, 52.37)

    /**
     * TestKeyStore.install runs before the component is read.
     */
    private fun viewModel(): MapSearchViewModel {
        TestKeyStore.install()
        val component = ApplicationProvider.getApplicationContext<App>().component
        return component.viewModel(MapSearchViewModel::class.java, SavedStateHandle()) as MapSearchViewModel
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 25 ms between reads, which
     * is about 5 seconds at most. On timeout it returns the last value instead of failing, and
     * leaves the caller's assertion to report the mismatch.
     */
    private fun <T> awaitState(viewModel: MapSearchViewModel, read: (MapSearchState) -> T, until: (T) -> Boolean): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            val value = read(viewModel.getUiState())
            if (until(value)) return value
            Thread.sleep(25)
        }
        return read(viewModel.getUiState())
    }

    @Test
    fun threeCharactersFindAddressesAndAChosenOneIsKeptInTheHistoryUntilDeleted() {
        val viewModel = viewModel()
        viewModel.updateSearchQuery(amsterdam, null, "Dam")
        val features = awaitState(viewModel, { it.geocodingSearchFeatures }) { it.isNotEmpty() }
        // Nearest first, in the European countries only: the New York place is left out.
        assertEquals(listOf("poi.2001", "address.1002", "address.1001", "address.1004"), features.map { it.id })
        val parking = awaitState(viewModel, { it.parkingPointOfSaleList }) { it.isNotEmpty() }
        // One point of sale per parking location.
        assertEquals(listOf("LOC-344", "LOC-363"), parking.map { it.locationId }.sorted())

        // features[1] is address.1002 in the order asserted above.
        viewModel.onGeocodingSearchFeatureSelected(features[1])
        val history = awaitState(viewModel, { it.placeSearchResultWithRelationsList }) { it.isNotEmpty() }
        assertEquals(listOf("address.1002" to "Damstraat 2, 1012 JM Amsterdam, Nederland"),
            history.map { it.placeSearchResult.locationId to it.geocodingSearchFeature?.placeName })

        viewModel.deleteSearchHistoryItem(PlaceSearchResult("address.1002", PlaceSearchResultType.ADDRESS))
        // Waits for the history to empty, because the deletion also completes asynchronously.
        assertEquals(emptyList<Any>(), awaitState(viewModel, { it.placeSearchResultWithRelationsList }) { it.isEmpty() })
    }

    @Test
    fun shortQueriesAskNothingAndClearTheResults() {
        val viewModel = viewModel()
        viewModel.updateSearchQuery(amsterdam, null, "Dam")
        // 6 is the 4 address features plus the 2 points of sale seen for "Dam", so reaching it
        // means both searches finished before the shorter query is typed.
        awaitState(viewModel, { it.geocodingSearchFeatures.size + it.parkingPointOfSaleList.size }) { it == 6 }
        // Two characters: the parking search runs, the address search is cleared and not asked.
        viewModel.updateSearchQuery(amsterdam, null, "Do")
        // The state is read without waiting, so the features must already be cleared when
        // updateSearchQuery returns.
        assertEquals(emptyList<Any>(), viewModel.getUiState().geocodingSearchFeatures)
        assertEquals(listOf("LOC-101"), awaitState(viewModel, { it.parkingPointOfSaleList.map { p -> p.locationId } }) { it == listOf("LOC-101") })
        viewModel.updateSearchQuery(amsterdam, null, "D")
        // The parking list is likewise cleared at once for a single character.
        assertEquals(emptyList<Any>(), viewModel.getUiState().parkingPointOfSaleList)
    }
}
