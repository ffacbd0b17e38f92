/*
 * Builds the app's object graph by hand. Each dependency is reached through a provider field whose
 * number tells ServiceFactory which object to build, and a few shared objects are lazy fields
 * built here directly. activityComponent picks an activity's component by its runtime class.
 * viewModel builds the view models from the providers; ComponentViewModelFactory and
 * ViewModelScope ask it first and fall back to another factory or a no-argument constructor when
 * it returns null. ComponentHolder reaches these same providers through the ServiceFactory that
 * built it, to create the parking transaction worker.
 */
package app.di

import analytics.AnalyticsEventManager
import android.app.Activity
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.auth.BiometricAuthManager
import app.auth.LogoutManager
import app.auth3.AuthRepository
import app.carwash.CarwashRepository
import app.carwash.cache.CarwashCacheRepository
import app.carwash.map.CarwashFeatureProvider
import app.charging.usecase.GetChargingLocationsUseCase
import app.charging3.SubscriptionRepository
import app.continuations.EntryRepository
import app.coroutine.ParkingTransactionRepository
import app.coroutine2.VersionCheckRepository
import app.coroutine4.GeocodingService
import app.crypto.CryptographyManager
import app.datastore.model.AppConfigPreferences
import app.datastore.model.BiometricData
import app.db.UserRepository
import app.deeplink.DeeplinkRepository
import app.device.MainActivityComponent
import app.device.MainViewModel
import app.dispatch2.CarwashLocationDao
import app.dispatch2.CostIndicationLoader
import app.dispatch2.FuelingLocationDao
import app.dispatch2.PointOfSaleMapLoader
import app.dispatch2.SavedLocationDeleter
import app.dispatch2.SourceHolder
import app.dispatch2.ZalriVanDao
import app.fuel.FuelPriceRepository
import app.fueling3.FuelingLocationHolder
import app.io.ops.SubscriptionApi
import app.licenseplate.EncryptedPreferences
import app.logging.LoggingInterceptor
import app.onboarding.OnboardingViewModel
import app.parking.transition.ActivityTransitionRemover
import app.parking2.ParkingNotifications
import app.parking7.ParkingZoneRepository
import app.parkingzone.ParkingZoneApi
import app.presentation.injection.EntrySaveTask
import app.scheduling.ParkingTransactionScheduler
import app.search.SearchRepository
import app.service.ServiceRequestSender
import app.settings.FilterPreferences
import app.time.Clock
import app.versioncheck.VersionCheckApi
import config.sync.ServiceConfigFetcher
import feedback2.FeedbackSender
import fueling.FuelingLocationRepository
import io.ktor.client.HttpClient
import map.bounds.ParkingMapFeatures
import map.bounds.ParkingTransactionSync
import map.bounds.TransitionRegistrar
import nl.qualadex.one.data.local_database.LocalDatabase
import nl.qualadex.one.presentation.MainActivity
import nl.qualadex.one.presentation.addvehicle.AddVehicleActivity
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import nl.qualadex.one.presentation.filters.MapFiltersActivity
import nl.qualadex.one.presentation.fuelingcardinformation.FuelingCardInformationActivity
import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity
import nl.qualadex.one.presentation.savelocation.SaveLocationActivity
import nl.qualadex.one.presentation.tutorial.parking.FakeRemindersActivity
import nl.qualadex.one.presentation.welvavo.legend.MapLegendActivity
import u8.c_2

/** The application context, which the context-taking dependencies receive. */
class AppContextModule(val context: Context)

/**
 * The application's composition root: one provider per dependency that ServiceFactory builds,
 * each building its object once on first use, and the view models and activity components made
 * from them.
 */
class SingletonComponent(val appContextModule: AppContextModule) : ViewModelSource {

    /**
     * Hands a ServiceFactory that carries this component and [id] to u8.a_2.a and returns its
     * result as c_2<T>. The id alone selects the dependency, and T is set only by the field's
     * declared type, so each field's id and type must agree with what ServiceFactory builds for
     * that id. The factory keeps this component, which is how ComponentHolder's factory.component
     * reaches the other providers.
     */
    private fun <T> single(id: Int): c_2<T> = u8.a_2.a(ServiceFactory(this, id))

    /**
     * The ids run from 0 to 50 with no gaps or repeats, one per field; renumbering a field changes
     * which object it yields. Id 0 is the WorkManager factory, which builds
     * ParkingTransactionWorker from providers 1 and 6 below.
     */
    val workerFactoryProvider: c_2<ComponentHolder> = single(0)
    /**
     * The worker and several view models below (main, welvavo, transaction, map, home container,
     * login) all take this repository.
     */
    val parkingTransactionRepositoryProvider: c_2<ParkingTransactionRepository> = single(1)
    val parkingTransactionApiProvider: c_2<parking.transaction.ParkingTransactionApi> = single(2)
    /**
     * Providers 3, 4 and 12 share the type HttpClient, so they are told apart only by their ids;
     * swapping two of those ids would still compile.
     */
    val authorizedClientProvider: c_2<HttpClient> = single(3)
    val tokenClientProvider: c_2<HttpClient> = single(4)
    val loggingInterceptorProvider: c_2<LoggingInterceptor> = single(5)
    /**
     * The worker asks for this together with the parking transaction repository in
     * ComponentHolder.createWorker.
     */
    val parkingNotificationsProvider: c_2<ParkingNotifications> = single(6)
    val clockProvider: c_2<Clock> = single(7)
    val analyticsEventManagerProvider: c_2<AnalyticsEventManager> = single(8)
    val activityTransitionRemoverProvider: c_2<ActivityTransitionRemover> = single(9)
    val userRepositoryProvider: c_2<UserRepository> = single(10)
    val apiClientProvider: c_2<ApiClient> = single(11)
    val unauthorizedClientProvider: c_2<HttpClient> = single(12)
    val authRepositoryProvider: c_2<AuthRepository> = single(13)
    val biometricAuthManagerProvider: c_2<BiometricAuthManager> = single(14)
    val cryptographyManagerProvider: c_2<CryptographyManager> = single(15)
    /**
     * Ids 16 and 38 are both DataStore providers; their type arguments are erased at runtime, so
     * only the id keeps them apart.
     */
    val biometricLoginStoreProvider: c_2<DataStore<BiometricData>> = single(16)
    val subscriptionRepositoryProvider: c_2<SubscriptionRepository> = single(17)
    val subscriptionApiProvider: c_2<SubscriptionApi> = single(18)
    val zalriVanDaoProvider: c_2<ZalriVanDao> = single(19)
    /**
     * None of the view models below takes the local database directly.
     */
    val localDatabaseProvider: c_2<LocalDatabase> = single(20)
    val filterPreferencesProvider: c_2<FilterPreferences> = single(21)
    val serviceRequestSenderProvider: c_2<ServiceRequestSender> = single(22)
    val feedbackSenderProvider: c_2<FeedbackSender> = single(23)
    val fuelPriceRepositoryProvider: c_2<FuelPriceRepository> = single(24)
    val fuelingLocationRepositoryProvider: c_2<FuelingLocationRepository> = single(25)
    val fuelingLocationDaoProvider: c_2<FuelingLocationDao> = single(26)
    val carwashCacheRepositoryProvider: c_2<CarwashCacheRepository> = single(27)
    val carwashRepositoryProvider: c_2<CarwashRepository> = single(28)
    val carwashLocationDaoProvider: c_2<CarwashLocationDao> = single(29)
    val parkingZoneRepositoryProvider: c_2<ParkingZoneRepository> = single(30)
    val parkingZoneApiProvider: c_2<ParkingZoneApi> = single(31)
    val costIndicationLoaderProvider: c_2<CostIndicationLoader> = single(32)
    val logoutManagerProvider: c_2<LogoutManager> = single(33)
    val parkingTransactionSchedulerProvider: c_2<ParkingTransactionScheduler> = single(34)
    val versionCheckRepositoryProvider: c_2<VersionCheckRepository> = single(35)
    val versionCheckApiProvider: c_2<VersionCheckApi> = single(36)
    /**
     * Main, feedback-free map and main view models read the service config through this provider.
     */
    val serviceConfigFetcherProvider: c_2<ServiceConfigFetcher> = single(37)
    val appConfigStoreProvider: c_2<DataStore<AppConfigPreferences>> = single(38)
    /**
     * The saved locations use case below is built over this provider, and the main, save location,
     * saved locations and map view models take it as well.
     */
    val entryRepositoryProvider: c_2<EntryRepository> = single(39)
    val savedLocationDeleterProvider: c_2<SavedLocationDeleter> = single(40)
    val searchRepositoryProvider: c_2<SearchRepository> = single(41)
    val geocodingServiceProvider: c_2<GeocodingService> = single(42)
    val sourceHolderProvider: c_2<SourceHolder> = single(43)
    val pointOfSaleMapLoaderProvider: c_2<PointOfSaleMapLoader> = single(44)
    val transitionRegistrarProvider: c_2<TransitionRegistrar> = single(45)
    val parkingTransactionSyncProvider: c_2<ParkingTransactionSync> = single(46)
    val getChargingLocationsUseCaseProvider: c_2<GetChargingLocationsUseCase> = single(47)
    val fuelingLocationHolderProvider: c_2<FuelingLocationHolder> = single(48)
    val carwashFeatureProviderProvider: c_2<CarwashFeatureProvider> = single(49)
    /**
     * Id 50 is the last one; a new provider needs the next free id and the matching case in
     * ServiceFactory.
     */
    val parkingMapFeaturesProvider: c_2<ParkingMapFeatures> = single(50)

    /** The encrypted preferences and the deep-link relay are built here, outside ServiceFactory's ids. */
    val encryptedPreferences: EncryptedPreferences by lazy { EncryptedPreferences(appContextModule.context) }
    /**
     * Kept as a single lazy instance because DeeplinkRepository emits into its own shared flow:
     * MainViewModel gets this instance, and only collectors of the same instance see its
     * destinations. Kotlin's default lazy mode builds it once even if two threads read it first at
     * the same time.
     */
    val deeplinkRepository: DeeplinkRepository by lazy { DeeplinkRepository() }

    /** The saved locations' removal, over the saved locations repository, for the map and the saved locations screen. */
    val removeSavedLocationsByIdUseCase: app.usecase.RemoveSavedLocationsByIdUseCase by lazy {
        // Built on first read from the entry repository provider; the saved locations and map view
        // models both receive this same instance.
        app.usecase.RemoveSavedLocationsByIdUseCase(entryRepositoryProvider.get())
    }

    /**
     * The encrypted preferences (tokens and flags), under the name that ServiceFactory asks for
     * them by: every repository it builds with it takes them there.
     */
    fun coroutineDispatcher(): EncryptedPreferences = encryptedPreferences

    /** The component of [activity], by the activity's class. */
    fun activityComponent(activity: Activity): ActivityComponent = when (activity) {
        is MainActivity -> MainActivityComponent(this, activity)
        is FeedbackActivity -> app.feedback.FeedbackComponent(this, activity)
        is AddVehicleActivity -> app.addvehicle.AddVehicleComponent(this, activity)
        is ParkingTransactionSummaryActivity -> app.sessiondetail.SessionDetailComponent(this, activity)
        is MapFiltersActivity -> app.filters.FiltersComponent(this, activity)
        is FakeRemindersActivity -> app.dialog.DialogComponent(this, activity)
        is FuelingCardInformationActivity -> app.fuelingcard.FuelingCardInformationComponent(this, activity)
        is MapLegendActivity -> app.mapfilter.MapFilterComponent(this, activity)
        is SaveLocationActivity -> EntrySaveTask(this, activity)
        else -> ActivityComponent(this, activity)
    }

    /** The view model of class [modelClass] built from this component, or null when it builds none. */
    override fun viewModel(modelClass: Class<*>, handle: SavedStateHandle): ViewModel? = when (modelClass) {
        // The when compares class objects for equality, so only the exact class listed matches; a
        // subclass or any other class falls to else and yields null, after which the caller builds
        // it another way. Each call builds a new view model, and the arguments are positional, so
        // their order must follow the constructor. MainViewModel takes the deep-link relay and the
        // encrypted preferences from the lazy fields rather than from providers, and the
        // subscription repository provider is read twice.
        MainViewModel::class.java -> MainViewModel(
            subscriptionRepositoryProvider.get(),
            fuelPriceRepositoryProvider.get(),
            carwashCacheRepositoryProvider.get(),
            parkingZoneRepositoryProvider.get(),
            authRepositoryProvider.get(),
            userRepositoryProvider.get(),
            parkingTransactionRepositoryProvider.get(),
            logoutManagerProvider.get(),
            parkingTransactionSchedulerProvider.get(),
            versionCheckRepositoryProvider.get(),
            deeplinkRepository,
            serviceConfigFetcherProvider.get(),
            subscriptionRepositoryProvider.get(),
            entryRepositoryProvider.get(),
            encryptedPreferences,
        )
        // Onboarding takes the auth repository, the encrypted preferences and analytics.
        OnboardingViewModel::class.java -> OnboardingViewModel(
            authRepositoryProvider.get(),
            encryptedPreferences,
            analyticsEventManagerProvider.get(),
        )
        // The save location screen's view model gets entries, analytics, subscriptions and the
        // user.
        app.presentation.injection.SaveLocationViewModel::class.java -> app.presentation.injection.SaveLocationViewModel(
            entryRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
            subscriptionRepositoryProvider.get(),
            userRepositoryProvider.get(),
        )
        // Shares removeSavedLocationsByIdUseCase with the map view model, so both delete saved
        // locations through one use case.
        app.charging.ui.SavedLocationsViewModel::class.java -> app.charging.ui.SavedLocationsViewModel(
            entryRepositoryProvider.get(),
            subscriptionRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
            removeSavedLocationsByIdUseCase,
        )
        // These three view models take analytics only.
        app.ui.AnalyticsViewModel::class.java -> app.ui.AnalyticsViewModel(analyticsEventManagerProvider.get())
        app.ui.InboxViewModel::class.java -> app.ui.InboxViewModel(analyticsEventManagerProvider.get())
        app.sessiondetail.SessionDetailViewModel::class.java -> app.sessiondetail.SessionDetailViewModel(analyticsEventManagerProvider.get())
        // Feedback sends its request through the service request sender and also reads fuel prices
        // and the auth state.
        app.feedback.FeedbackViewModel::class.java -> app.feedback.FeedbackViewModel(
            serviceRequestSenderProvider.get(),
            fuelPriceRepositoryProvider.get(),
            authRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // Takes the SavedStateHandle the caller passed: ViewModelScope passes the one it was
        // given, or an empty one when none was set, and ComponentViewModelFactory makes one from
        // the creation extras.
        feedback.FeedbackSubjectsViewModel::class.java -> feedback.FeedbackSubjectsViewModel(handle)
        // Vehicles, adding a vehicle and products all work on the user repository, with analytics.
        app.vehicles.VehiclesViewModel::class.java -> app.vehicles.VehiclesViewModel(
            userRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        app.addvehicle.AddVehicleViewModel::class.java -> app.addvehicle.AddVehicleViewModel(
            userRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        app.products.ProductsViewModel::class.java -> app.products.ProductsViewModel(
            userRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // Built here from the user repository and analytics, like the view models around it.
        app.reminders.ReminderWarningHandler::class.java -> app.reminders.ReminderWarningHandler(
            userRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // A new app.registration.RegistrationViewModel is built for each of these, so it holds no
        // state shared with the one inside AuthViewModel.
        app.onboarding.RegistrationViewModel::class.java -> app.onboarding.RegistrationViewModel(
            encryptedPreferences,
            app.registration.RegistrationViewModel(authRepositoryProvider.get(), userRepositoryProvider.get(), analyticsEventManagerProvider.get()),
            analyticsEventManagerProvider.get(),
        )
        // Phone number and account deletion both go through the user repository.
        app.phonenumber.PhoneNumberViewModel::class.java -> app.phonenumber.PhoneNumberViewModel(
            userRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        account.AccountDeletionViewModel::class.java -> account.AccountDeletionViewModel(
            userRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // Support takes analytics only.
        app.support3.SupportViewModel::class.java -> app.support3.SupportViewModel(analyticsEventManagerProvider.get())
        // Map search combines the search repository with parking zones.
        mapsearch.MapSearchViewModel::class.java -> mapsearch.MapSearchViewModel(
            searchRepositoryProvider.get(),
            parkingZoneRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // Receives the logout manager and encrypted preferences next to the user and parking
        // transaction repositories.
        app.welvavo.WelvaVoViewModel::class.java -> app.welvavo.WelvaVoViewModel(
            userRepositoryProvider.get(),
            parkingTransactionRepositoryProvider.get(),
            logoutManagerProvider.get(),
            analyticsEventManagerProvider.get(),
            encryptedPreferences,
        )
        // Tutorial reads the user and the encrypted preferences.
        tutorial.TutorialViewModel::class.java -> tutorial.TutorialViewModel(userRepositoryProvider.get(), encryptedPreferences)
        // The map filter view models below read and write the shared filter preferences from
        // provider 21.
        app.filters.ChargingMapViewModel::class.java -> app.filters.ChargingMapViewModel(
            fuelPriceRepositoryProvider.get(),
            carwashCacheRepositoryProvider.get(),
            filterPreferencesProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // Takes only filter preferences and analytics.
        app.mapfilter.MapFilterViewModel::class.java -> app.mapfilter.MapFilterViewModel(
            filterPreferencesProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // Fueling brand filters add fuel prices to the filter preferences.
        app.mapfilters.MapFiltersFuelingLocationBrandsViewModel::class.java -> app.mapfilters.MapFiltersFuelingLocationBrandsViewModel(
            fuelPriceRepositoryProvider.get(),
            filterPreferencesProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // Map filters add the carwash cache to the filter preferences.
        app.map.style.MapFiltersViewModel::class.java -> app.map.style.MapFiltersViewModel(
            carwashCacheRepositoryProvider.get(),
            filterPreferencesProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // User settings work on the user repository.
        app.ui.settings.UserSettingsViewModel::class.java -> app.ui.settings.UserSettingsViewModel(
            userRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // Product switching also touches the filter preferences besides the user repository.
        app.connect.ProductSwitchViewModel::class.java -> app.connect.ProductSwitchViewModel(
            userRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
            filterPreferencesProvider.get(),
        )
        // Transaction details read the parking transaction repository.
        app.parking2.TransactionViewModel::class.java -> app.parking2.TransactionViewModel(
            parkingTransactionRepositoryProvider.get(),
            analyticsEventManagerProvider.get(),
        )
        // The largest argument list: twenty dependencies in constructor order, including the lazy
        // encrypted preferences and the shared saved locations use case.
        app.map.MapViewModel::class.java -> app.map.MapViewModel(
            subscriptionRepositoryProvider.get(),
            fuelPriceRepositoryProvider.get(),
            authRepositoryProvider.get(),
            carwashCacheRepositoryProvider.get(),
            entryRepositoryProvider.get(),
            parkingZoneRepositoryProvider.get(),
            userRepositoryProvider.get(),
            parkingTransactionRepositoryProvider.get(),
            transitionRegistrarProvider.get(),
            parkingTransactionSyncProvider.get(),
            searchRepositoryProvider.get(),
            getChargingLocationsUseCaseProvider.get(),
            fuelingLocationHolderProvider.get(),
            carwashFeatureProviderProvider.get(),
            parkingMapFeaturesProvider.get(),
            filterPreferencesProvider.get(),
            encryptedPreferences,
            analyticsEventManagerProvider.get(),
            serviceConfigFetcherProvider.get(),
            removeSavedLocationsByIdUseCase,
        )
        // Takes analytics only.
        app.map.MapAnalyticsViewModel::class.java -> app.map.MapAnalyticsViewModel(analyticsEventManagerProvider.get())
        // Fueling product filters take fuel prices and filter preferences, without analytics.
        app.mapfilters.MapFiltersFuelingLocationProductsViewModel::class.java -> app.mapfilters.MapFiltersFuelingLocationProductsViewModel(
            fuelPriceRepositoryProvider.get(),
            filterPreferencesProvider.get(),
        )
        // The home container takes parking transactions and the encrypted preferences.
        app.actions.HomeContainerViewModel::class.java -> app.actions.HomeContainerViewModel(
            parkingTransactionRepositoryProvider.get(),
            encryptedPreferences,
        )
        // Builds a fresh registration and login view model for every AuthViewModel and passes them
        // in as plain objects, so their lifetime follows the outer view model.
        app.auth2.AuthViewModel::class.java -> app.auth2.AuthViewModel(
            app.registration.RegistrationViewModel(authRepositoryProvider.get(), userRepositoryProvider.get(), analyticsEventManagerProvider.get()),
            app.login.LoginViewModel(
                authRepositoryProvider.get(),
                userRepositoryProvider.get(),
                parkingTransactionRepositoryProvider.get(),
                analyticsEventManagerProvider.get(),
                biometricAuthManagerProvider.get(),
                subscriptionRepositoryProvider.get(),
            ),
            analyticsEventManagerProvider.get(),
        )
        // This and the next view model are built only from the SavedStateHandle, as with the
        // feedback subjects above.
        parking.TimeInAdvanceViewModel::class.java -> parking.TimeInAdvanceViewModel(handle)
        // The last match; any class not listed returns null from the else branch.
        parking.action.ActiveParkingViewModel::class.java -> parking.action.ActiveParkingViewModel(handle)
        else -> null
    }
}
