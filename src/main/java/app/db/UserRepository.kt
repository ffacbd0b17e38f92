package app.db

import account.model.Achievement
import account.model.AchievementProgress
import account.model.NotificationSetting
import account.model.User
import app.api.ApiClient
import app.licenseplate.accessToken
import app.licenseplate.achievements
import app.licenseplate.sharedPreferences
import io.sentry.config.H
import io.sentry.config.P
import app.connect.ConnectProductType
import app.error.FailureException
import app.licenseplate.AchievementsResult
import app.licenseplate.EncryptedPreferences
import app.licenseplate.ErrorResult
import app.licenseplate.NoError
import app.licenseplate.ParkingListLoaded
import app.licenseplate.ParkingListLoading
import app.licenseplate.Reporter
import app.licenseplate.UnexpectedError
import app.mapping.toDomainStation
import app.network.mapError
import app.profile.UserState
import app.session.mapChargingSession
import io.sentry.config.a_2
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import models.user.AddVehicleRequestDTO
import models.user.ConnectProductRequestDTO
import models.user.ConnectSmsNumberRequestDto
import models.user.DisconnectProductRequestDto
import models.user.DisconnectSmsNumberRequestDto
import models.user.EventDto
import models.user.NotificationSettingDTO
import models.user.RemoveVehicleRequestDTO
import models.user.UpdateUserRequestDTO
import re.notifica.internal.modules.NotificareDeviceModuleImpl
import timber.log.Timber
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/**
 * Every emission happens in the caller's coroutine; the class launches no coroutines of its own.
 */
class UserRepository(
    private val api: ApiClient,
    internal val prefs: EncryptedPreferences
) {

    /**
     * With replay = 1, each new collector gets the latest emitted value at once, which is null
     * after init and after registerDevice.
     */
    private val eventFlow = MutableSharedFlow<User?>(replay = 1)
    val events = eventFlow

    private val userState = MutableStateFlow<UserState?>(null)
    val user = userState.asStateFlow()

    init {
        // tryEmit succeeds here without any subscriber because the replay buffer takes the value,
        // so collectors see null before any user arrives.
        eventFlow.tryEmit(null)
    }

    /**
     * Holds whether a token existed at the last successful achievements load; while it is null the
     * skip check in refreshAchievements never matches, so the call always loads.
     */
    private var loggedIn: Boolean? = null
    /**
     * Starts as ParkingListLoading, the same value emitted while a request is running.
     */
    private val achievementsState = MutableStateFlow<AchievementsResult>(ParkingListLoading)
    val achievements = achievementsState.asStateFlow()

    suspend fun registerDevice() {
        // Clears the replayed user, registers the device with null id and email, and resets
        // achievements to loading so that the next refreshAchievements call fetches again.
        eventFlow.emit(null)
        NotificareDeviceModuleImpl.register(null, null)
        achievementsState.emit(ParkingListLoading)
    }

    @Throws(VehicleNotFoundException::class)
    suspend fun login(licensePlate: String, description: String) {
        try {
            // The license plate passes through a_2.H before it goes into the request; the
            // description is sent unchanged.
            val request = AddVehicleRequestDTO(a_2.H(licensePlate), description)
            val response = api.connectVehicle(request)
            eventFlow.emit(response.toDomainStation())
        } catch (e: ResponseException) {
            Timber.e(e)
            // A 404 becomes VehicleNotFoundException before mapError runs; every other status goes
            // through the mapping below.
            if (e.response.status.value == 404) throw VehicleNotFoundException
            // An exception thrown inside this catch is not handled by the sibling catch
            // (Exception) clause, which only covers the try block, so the mapped exception goes
            // straight to the caller.
            throw e.mapError {
                when (it) {
                    // These four types become FuelCardException; every other type, whether listed
                    // below or falling to else, becomes KnownException.
                    ErrorResponse.Type.PHONE_REQUIRED,
                    ErrorResponse.Type.SMS_SEND_FAILED,
                    ErrorResponse.Type.SMS_INVALID,
                    ErrorResponse.Type.INTERNAL_SERVER_ERROR -> FuelCardException(it)

                    ErrorResponse.Type.CUSTOMER_ID_REQUIRED,
                    ErrorResponse.Type.CUSTOMER_NOT_FOUND,
                    ErrorResponse.Type.LIMITED_LOGIN_ATTEMPTS,
                    ErrorResponse.Type.SMS_QUOTA_REACHED,
                    ErrorResponse.Type.ALREADY_VERIFIED,
                    ErrorResponse.Type.SMS_ERROR,
                    ErrorResponse.Type.BAD_REQUEST,
                    ErrorResponse.Type.SMS_NOT_VALID,
                    ErrorResponse.Type.FUEL_SERVICE_ERROR,
                    ErrorResponse.Type.SMS_ALREADY_USED -> KnownException(it)

                    else -> KnownException(it)
                }
            }
        } catch (e: Exception) {
            // Failures other than ResponseException, such as network errors, are logged and
            // rethrown unchanged.
            Timber.e(e)
            throw e
        }
    }

    /**
     * Loads the user, publishes it to events and then fires the "user.register" event through
     * createEvent; createOnMissingUser only decides whether the device is registered with the
     * user's id and email.
     */
    suspend fun syncUser(createOnMissingUser: Boolean) {
        try {
            val response = api.getUser()
            val user = response.toDomainStation()
            eventFlow.emit(user)
            if (createOnMissingUser) {
                NotificareDeviceModuleImpl.register(user.id, user.email)
            }
            Timber.d("User fetched: $user")
            // Runs only after the fetch and emission succeeded; createEvent may refresh
            // achievements and post the event.
            createEvent("user.register")
        } catch (e: UnknownHostException) {
            if (prefs.accessToken != null) Reporter.report(NoError)
            Timber.e(e)
        } catch (e: FailureException) {
            if (prefs.accessToken != null) Reporter.report(NoError)
            Timber.e(e)
        } catch (e: Exception) {
            Reporter.report(UnexpectedError)
            Timber.e(e)
        }
    }

    /**
     * Fetches through api.getFuelingFilters and maps the response with mapChargingSession into the
     * user state flow; errors are handled as in syncUser, except cancellation.
     */
    suspend fun fetchUserData() {
        try {
            val response = api.getFuelingFilters()
            val userState = mapChargingSession(response)
            this.userState.emit(userState)
        } catch (e: UnknownHostException) {
            if (prefs.accessToken != null) Reporter.report(NoError)
            Timber.e(e)
        } catch (e: FailureException) {
            if (prefs.accessToken != null) Reporter.report(NoError)
            Timber.e(e)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of letting the general catch
            // below report it as UnexpectedError.
            throw e
        } catch (e: Exception) {
            Reporter.report(UnexpectedError)
            Timber.e(e)
        }
    }

    @Throws(EntryLoadTask::class, EntrySaveTask::class)
    suspend fun sendFuelingRequest(
        cardNumber: String,
        licensePlate: String,
        connectProductType: ConnectProductType
    ) {
        try {
            // Hard-coded mapping between product types and card prefixes
            val prefix = when (connectProductType) {
                ConnectProductType.FUELING -> "306004"
                ConnectProductType.CHARGING -> "NL-MKB-C"
            }
            val request = ConnectProductRequestDTO(
                cardNumber = a_2.H("$prefix$cardNumber"),
                licensePlate = a_2.H(licensePlate)
            )
            val response = api.connectProduct(request)
            eventFlow.emit(response.toDomainStation())
        } catch (e: ResponseException) {
            Timber.e(e)
            val code = e.response.status.value
            // A 404 throws EntrySaveTask and a 429 throws EntryLoadTask directly; any other code
            // falls through to mapError.
            when (code) {
                404 -> throw EntrySaveTask
                429 -> throw EntryLoadTask
            }
            throw e.mapError {
                when (it) {
                    // Three types and the else branch give EntryFetchTask; only the five types
                    // listed next give KnownException.
                    ErrorResponse.Type.PHONE_REQUIRED, ErrorResponse.Type.SMS_SEND_FAILED,
                    ErrorResponse.Type.INTERNAL_SERVER_ERROR ->
                        EntryFetchTask(it)

                    ErrorResponse.Type.CUSTOMER_NOT_FOUND, ErrorResponse.Type.PRODUCT_ALREADY_IN_USE,
                    ErrorResponse.Type.ALREADY_VERIFIED, ErrorResponse.Type.SMS_NOT_VALID,
                    ErrorResponse.Type.SMS_ERROR ->
                        KnownException(it)

                    else -> EntryFetchTask(it)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Copies the setting field by field into NotificationSettingDTO, sends it as the notification
     * preferences and emits the returned user.
     */
    suspend fun updateUser(setting: NotificationSetting) {
        try {
            val body = NotificationSettingDTO(
                event = setting.eventType.a,
                pushEnabled = setting.pushEnabled,
                smsEnabled = setting.smsEnabled,
                emailEnabled = setting.emailEnabled,
                quantity = setting.quantity,
                units = setting.units
            )
            val response = api.updateNotificationPreferences(body)
            eventFlow.emit(response.toDomainStation())
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Sends only the first and last name; the returned user replaces the one in events.
     */
    suspend fun updateSettings(firstName: String, lastName: String) {
        try {
            val body = UpdateUserRequestDTO(firstName, lastName)
            val response = api.updateUser(body)
            eventFlow.emit(response.toDomainStation())
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Sends a disconnect-product request for customerId and emits the returned user; errors are
     * logged and rethrown untouched.
     */
    suspend fun completeAchievement(customerId: String) {
        try {
            val response = api.disconnectProduct(DisconnectProductRequestDto(customerId))
            eventFlow.emit(response.toDomainStation())
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Sends a disconnect-SMS-number request for phone and emits the returned user; errors are
     * logged and rethrown untouched.
     */
    suspend fun getAchievement(phone: String) {
        try {
            val response = api.disconnectSmsNumber(DisconnectSmsNumberRequestDto(phone))
            eventFlow.emit(response.toDomainStation())
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Sends a disconnect-vehicle request for customerId and emits the returned user; errors are
     * logged and rethrown untouched.
     */
    suspend fun fetchCard(customerId: String) {
        try {
            val response = api.disconnectVehicle(RemoveVehicleRequestDTO(customerId))
            eventFlow.emit(response.toDomainStation())
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    suspend fun sendSmsNumber(phone: String) {
        try {
            val response = api.connectSmsNumber(ConnectSmsNumberRequestDto(phone))
            eventFlow.emit(response.toDomainStation())
        } catch (e: Exception) {
            Timber.e(e)
            // Every failure here, not only HTTP ones, goes through mapError: INTERNAL_SERVER_ERROR
            // gives EntryFetchTask, BAD_REQUEST gives KnownException and any other type gives
            // SmsSendFailed.
            throw e.mapError { type ->
                when (type) {
                    ErrorResponse.Type.INTERNAL_SERVER_ERROR -> EntryFetchTask(type)
                    ErrorResponse.Type.BAD_REQUEST -> KnownException(type)
                    else -> SmsSendFailed(type)
                }
            }
        }
    }

    /** Saves [phone] as the user's SMS number, as [sendSmsNumber] does. */
    suspend fun updatePhoneNumber(phone: String) = sendSmsNumber(phone)

    /** The encrypted preferences that hold the tokens. */
    val tokenStorage: EncryptedPreferences
        get() = prefs

    /**
     * Skips the request only when it is not forced, a list is already loaded and the token state
     * matches that load. For example, a list loaded while logged out (loggedIn false) is fetched
     * again once a token exists, because isLoggedIn is then true.
     */
    suspend fun refreshAchievements(forceRefresh: Boolean) {
        val isLoggedIn = prefs.accessToken != null
        if (!forceRefresh && achievementsState.value is ParkingListLoaded && loggedIn == isLoggedIn) return
        // Observers see the loading state during every fetch, forced ones included, so an already
        // loaded list is briefly replaced.
        achievementsState.emit(ParkingListLoading)
        try {
            // Each returned item passes through a_2.P; isLoggedIn is passed to getAchievements as
            // it stands.
            val result = api.getAchievements(isLoggedIn).map { a_2.P(it) }
            // While any achievement is still open, the completion animation may be shown again
            if (result.isNotEmpty() && result.any { it.progress != AchievementProgress.COMPLETED }) {
                // With three achievements of which one is not COMPLETED, the flag is reset to
                // false; an empty list or an all-COMPLETED list leaves it as it is.
                val editor = prefs.sharedPreferences.edit()
                editor.putBoolean("key_has_shown_tutorial_complete_animation", false)
                editor.apply()
            }
            // Set only after success, so after a failure the old value stays and ErrorResult, not
            // being a loaded list, makes the next call fetch.
            loggedIn = isLoggedIn
            achievementsState.emit(ParkingListLoaded(result))
        } catch (e: Exception) {
            Timber.e(e)
            achievementsState.emit(ErrorResult(e))
        }
    }

    /**
     * Does nothing without a token. A failure of the call with the achievement id is only logged,
     * and the list is still force-refreshed afterwards.
     */
    suspend fun deleteAchievement(event: Achievement) {
        if (prefs.accessToken == null) return
        try {
            api.getAchievement(event.id)
        } catch (e: Exception) {
            Timber.e(e, "failed to delete achievement")
        }
        refreshAchievements(true)
    }

    /**
     * Posts the event only when a token is stored and an achievement whose completeEvent equals
     * name exists and is not yet COMPLETED; once a refreshed list shows it COMPLETED, later calls
     * return before posting.
     */
    suspend fun createEvent(name: String) {
        if (prefs.accessToken == null) return
        // Not forced, so a cached list for the same login state is reused; the lookup below
        // returns early when the current result carries no list.
        refreshAchievements(false)
        val currentAchievements = achievements.value.achievements ?: return
        val task = currentAchievements.firstOrNull { it.completeEvent == name } ?: return
        if (task.progress == AchievementProgress.COMPLETED) return
        try {
            api.postEvents(EventDto(name))
        } catch (e: Exception) {
            Timber.e(e, "failed to create event")
        }
        // Runs even when posting failed, so the state is always reloaded from the server.
        refreshAchievements(true)
    }

    /**
     * Builds a bare POST to the deletion endpoint and runs it on api.primaryClient; the response
     * is never read, so only a thrown exception signals failure, and it is logged and rethrown.
     */
    suspend fun requestAccountDeletion() {
        try {
            HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url("https://gateway.app.example/iam/request-deletion")
                // Runs inside apply, where this is the builder configured just above.
                HttpStatement(this, api.primaryClient).execute()
            }
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }
}
