/*
 * Holds the save-location screen's state as Compose state and saves a location from it. On
 * creation it loads active entries on the IO dispatcher and hands them to
 * CountActiveEntriesContinuation on Main. saveLocation logs a click event, checks the title, saves
 * the entry, records a favourite event when needed and tries a subscription if the state allows
 * it.
 */
package app.presentation.injection

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import analytics.EventLogCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging3.SubscriptionRepository
import app.continuations.EntryRepository
import app.db.UserRepository
import app.location.SaveableLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import re.notifica.internal.modules.NotificareEventsModuleImpl

class SaveLocationViewModel(
    private val savedLocationsRepository: EntryRepository,
    private val analyticsEventManager: AnalyticsEventManager,
    private val zalriVanRepository: SubscriptionRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * The title starts empty, so saving before a title is entered sets isError; isFavorite starts
     * as true.
     */
    var state by mutableStateOf(
        SaveLocationState(
            title = "",
            isError = false,
            canFavorite = false,
            isFavorite = true,
            navigateBackToMap = false,
            hasSubscription = false,
            showSubscriptionDialog = false,
        ),
    )

    init {
        val coroutineContext = Dispatchers.IO
        viewModelScope.launch(coroutineContext) {
            val entries = savedLocationsRepository.activeEntries()

            // Runs on Main, so whatever the continuation does with this view model happens on the
            // main thread.
            withContext(Dispatchers.Main) { CountActiveEntriesContinuation(this@SaveLocationViewModel, entries, null).invoke(this, null) }
        }
    }

    suspend fun saveLocation(latLon: SaveableLocation) {
        // The value is read once, so the logged event and the saved entry use the same favourite
        // flag.
        val isFavorite = state.isFavorite

        val event = AnalyticsEvent.SAVE_LOCATION_SAVE_BUTTON
        NotificareEventsModuleImpl.logCustom(
            "save_location_save_click",
            mapOf("favorite" to isFavorite),
            EventLogCallback(event),
        )

        val name = state.title

        // A title of only whitespace such as "   " counts as blank: it sets isError, saves nothing
        // and does not navigate.
        if (name.isBlank()) {
            state = state.copy(isError = true) // Name is invalid
        } else {
            // The passed location is changed in place before it is handed to the repository.
            latLon.title = state.title
            latLon.isFavourite = isFavorite

            savedLocationsRepository.saveEntry(latLon)

            if (isFavorite) {
                userRepository.createEvent("user.save_favorite")
            }

            val hasSubscription = state.hasSubscription

            if (hasSubscription) {
                try {
                    zalriVanRepository.subscribe(latLon.id, latLon.title)
                } catch (e: CancellationException) {
                    throw e
                } catch (ignored: Exception) {
                    // Failure is ignored; the location is already saved
                }
            }

            // Reached only after saveEntry returns; if saveEntry throws, navigateBackToMap stays
            // false.
            state = state.copy(navigateBackToMap = true)
        }
    }
}
