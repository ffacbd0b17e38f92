package app.device

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LogoutManager
import app.charging3.SubscriptionRepository
import app.carwash.cache.CarwashRepository
import app.continuations.EntryRepository
import app.coroutine.ParkingTransactionRepository
import app.coroutine2.VersionCheckRepository
import app.db.UserRepository
import app.deeplink.DeeplinkRepository
import app.deeplink.Destination
import app.fuel.FuelPriceRepository
import app.licenseplate.EncryptedPreferences
import app.licenseplate.SemVer
import app.licenseplate.preferences
import app.parking7.ParkingZoneRepository
import app.auth3.AuthRepository
import app.scheduling.ParkingTransactionScheduler
import app.update.VersionCheck
import config.sync.ServiceConfigFetcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class MainViewModel(
    val zalriVanRepository: SubscriptionRepository,
    val fuelingLocationRepository: FuelPriceRepository,
    val carwashLocationRepository: CarwashRepository,
    val parkingRepository: ParkingZoneRepository,
    val authenticationRepository: AuthRepository,
    val userRepository: UserRepository,
    val parkingTransactionRepository: ParkingTransactionRepository,
    val logoutUseCase: LogoutManager,
    val workManagerStarter: ParkingTransactionScheduler,
    val versionCheckRepo: VersionCheckRepository,
    val deeplinkRepo: DeeplinkRepository,
    val appConfigRepo: ServiceConfigFetcher,
    val zalriVanRepo: SubscriptionRepository,
    val savedLocationsRepository: EntryRepository,
    encryptedPreferences: EncryptedPreferences
) : ViewModel() {

    val showOnboarding: Boolean
    val uiState = mutableStateOf(MainUiState(destination = null, showVersionCheckDialog = null))

    private var pendingSync = false
    var syncJob: Job? = null
    var deviceRegistrationJob: Job? = null

    /** Set once the page an intent asked for has been taken, so a recreated activity doesn't take it again. */
    var deepLinkHandled = false

    /** A fresh install starts in the graph that opens with onboarding. */
    val usePrimaryGraph: Boolean get() = showOnboarding

    /** Tells when a destination the app was sent to has been opened. */
    val navigationRepository: DeeplinkRepository get() = deeplinkRepo

    private var userSync: Deferred<Unit>? = null

    init {
        val preferences = encryptedPreferences.preferences
        showOnboarding = !preferences.getBoolean("key_terms_and_conditions_accepted", false)
                || !preferences.getBoolean("key_onboarding_notifications_permission_dismissed", false)
                || !preferences.getBoolean("key_onboarding_location_permissions_dismissed", false)
                || (!preferences.getBoolean("onboarding_registration_shown", false) && !authenticationRepository.hasStoredToken())


        viewModelScope.launch(Dispatchers.IO) { deferredSetup(this@MainViewModel) }
        viewModelScope.launch(Dispatchers.IO) { launchContinuation() }
        viewModelScope.launch { enqueueContinuation() }
        viewModelScope.launch { observeContinuation() }
        // The location caches that the map reads are brought up to date on launch: charging and
        // fueling (seeded from the bundled files, then the changes since), car washes, and the
        // parking zones when stale.
        viewModelScope.launch(Dispatchers.IO) { runUpdateContinuation() }
        viewModelScope.launch(Dispatchers.IO) { runSyncContinuation() }
        viewModelScope.launch(Dispatchers.IO) { processQueueContinuation() }
        viewModelScope.launch(Dispatchers.IO) { parkingSyncCoroutine(this@MainViewModel) }


        if (preferences.getBoolean("parking_tutorial_shown", false))
            preferences.edit().putBoolean("fueling_locations_summary_tutorial_postponed", false).apply()
    }

    suspend fun syncFavoriteLocations() {
        val locations = savedLocationsRepository.loadEntries()
        if (locations.any { it.isFavourite })
            userRepository.createEvent("user.save_favorite")
    }

    /** The signed-in user again: its vehicles, products and notification settings come with it. */
    suspend fun refreshSession() = syncUser()

    suspend fun syncVehicles() = syncUser()

    /** The user's fueling cards are its products. */
    suspend fun syncFuelingCards() = syncUser()

    /** The user's notification preferences. */
    suspend fun syncNotifications() = syncUser()

    suspend fun syncParkingTransactions() = syncStateContinuation()

    /** Callers that ask while the user is being fetched share that one request. */
    private suspend fun syncUser() {
        val running = synchronized(this) {
            userSync?.takeIf { it.isActive } ?: viewModelScope.async(Dispatchers.IO) {
                if (authenticationRepository.hasStoredToken()) userRepository.syncUser(createOnMissingUser = false)
            }.also { userSync = it }
        }
        running.await()
    }

    fun setDestination(destination: Destination) {
        uiState.value = uiState.value.copy(destination = destination)
    }

    // Returns the newest newer version, but only when at least one newer version is mandatory.
    fun findNewerVersion(versions: List<VersionCheck>): VersionCheck? {
        val currentSemVer = try {
            parseVersion("1.11.4")
        } catch (e: Exception) {
            return null
        }

        return versions.mapNotNull {
            try {
                parseVersion(it.version) to it
            } catch (e: Exception) {
                null
            }
        }.filter { (version, _) ->
            version.compareTo(currentSemVer) > 0
        }.let { newerVersions ->
            val mandatoryVersions = newerVersions.filter { (_, versionCheck) -> versionCheck.mandatory }
            val newestVersion = newerVersions.maxWithOrNull { left, right -> left.first.compareTo(right.first) }
            if (mandatoryVersions.isNotEmpty() && newestVersion != null) newestVersion.second else null
        }
    }

    fun parseVersion(version: String): SemVer {
        val parts = version.split('-').first().split('.').mapNotNull { it.toIntOrNull() }
        return if (parts.size == 3) {
            SemVer(parts[0], parts[1], parts[2])
        } else {
            throw Exception("Invalid version format")
        }
    }
}
