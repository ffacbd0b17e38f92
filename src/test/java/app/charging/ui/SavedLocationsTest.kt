/*
 * Saves four locations through the entry repository, three of them marked as favourites. It then
 * builds the view model from the component and waits on the main looper until its state lists
 * those three. Each toggle launches a FavoriteToggleJob in the view model's scope, idles the
 * looper until the job completes, and reads the favourite ids back from the repository.
 */
package app.charging.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.api.waitOnMainLooper
import app.licenseplate.TestKeyStore
import app.location.ChargerType
import app.location.SaveableLocation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved locations' favourites, as the composition root builds their view model over Room: at most three. */
@RunWith(RobolectricTestRunner::class)
class SavedLocationsTest {
    @Test
    fun aFourthFavouriteIsRefusedUntilAnotherIsDropped() {
        TestKeyStore.install()
        val component = ApplicationProvider.getApplicationContext<App>().component
        val entries = component.entryRepositoryProvider.get()
        // it < 4 marks p1, p2 and p3 as favourites and leaves p4 unmarked.
        val places = (1..4).map { SaveableLocation("p$it", "Place $it", "n", "d", ChargerType.CARWASH, 5.1, 52.1, it < 4) }
        runBlocking { places.forEach { entries.saveEntry(it) } }
        val model = component.viewModel(SavedLocationsViewModel::class.java, SavedStateHandle()) as SavedLocationsViewModel
        // The view model loads on the main looper, so the state is polled until it shows three
        // favourites.
        waitOnMainLooper { model.getUiState().favoriteLocations.size == 3 }
        fun toggle(favourite: Boolean, place: SaveableLocation): List<String> {
            val job = model.viewModelScope.launch { FavoriteToggleJob(favourite, model, place).run() }
            // viewModelScope dispatches on the main looper here, so the looper must be idled for
            // the job to finish.
            waitOnMainLooper { job.isCompleted }
            return runBlocking { entries.loadEntries() }.filter { it.isFavourite }.map { it.id }
        }
        // With three favourites already set, adding p4 is refused and the list is unchanged.
        assertEquals(listOf("p1", "p2", "p3"), toggle(true, places[3]))
        // Dropping p1 leaves two favourites.
        assertEquals(listOf("p2", "p3"), toggle(false, places[0]))
        // There is room again, so p4 is now added.
        assertEquals(listOf("p2", "p3", "p4"), toggle(true, places[3]))
    }
}
