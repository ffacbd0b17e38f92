/*
 * Builds the app's dependencies on demand. get() switches on the integer id fixed at construction,
 * and each of ids 0 to 50 assembles one object from collaborators. Those collaborators come from
 * the SingletonComponent's providers, its appContextModule context or properties of the local
 * database. The class holds no state besides component and id and caches nothing, so whether a
 * result is shared or rebuilt depends on how the component wraps each factory. Any id outside 0 to
 * 50 ends in an AssertionError that carries that id.
 */
package app.di

import analytics.AnalyticsEventManager
import androidx.room.Room
import app.api.ApiClient
import app.auth.BiometricAuthManager
import app.auth.LogoutManager
import app.auth.api.AuthApi
import app.auth3.AuthRepository
import app.carwash.CarwashRepository
import app.carwash.cache.CarwashCacheRepository
import app.carwash.map.CarwashFeatureProvider
import app.charging.usecase.GetChargingLocationsUseCase
import app.charging3.SubscriptionRepository
import app.continuations.EntryRepository
import app.coroutine.ParkingRepository
import app.coroutine2.VersionCheckRepository
import app.coroutine4.GeocodingService
import app.crypto.CryptographyManager
import app.database.HttpClientConfigurator
import app.database.Migrations
import app.db.UserRepository
import app.dispatch2.PluginConfigLambda
import app.database.CachedTokenLoader
import app.database.FetchFlowCoroutine
import app.network.EngineConfigLambda
import bearer.TokenAuthProvider
import dao.DataLambda
import io.ktor.client.plugins.auth.AuthConfig
import app.http.client.HttpClientScopeFunction
import app.http.client.engineConfigBlock
import app.http.client.install
import app.fuel.FuelPriceRepository
import app.fueling3.FuelingLocationHolder
import app.internal.ClientBuilder
import app.internal.NullChecks
import app.io.ops.SubscriptionApi
import app.logging.LogLevel
import app.logging.LoggingInterceptor
import app.parking.transition.ActivityTransitionRemover
import app.parking2.ParkingNotifications
import app.parking7.ParkingZoneRepository
import app.parkingzone.ParkingZoneApi
import app.scheduling.ParkingTransactionScheduler
import app.search.SearchRepository
import app.service.ServiceRequestSender
import app.settings.FilterPreferences
import app.settings.appConfigStore
import app.settings.biometricLoginStore
import app.time.Clock
import app.versioncheck.VersionCheckApi
import config.sync.ServiceConfigFetcher
import feedback2.FeedbackSender
import fueling.FuelingLocationRepository
import map.bounds.ParkingMapFeatures
import map.bounds.ParkingTransactionSync
import map.bounds.TransitionRegistrar
import nl.qualadex.one.data.local_database.LocalDatabase
import parking.transaction.ParkingTransactionApi
import u8.c_2
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/**
 * Creates the dependency bound to [id] each time it is requested.
 */
class ServiceFactory<T>(
  val component: SingletonComponent,
  val id: Int
) : c_2<T> {
  /**
   * The cast to T is unchecked because T is erased at runtime. If the component pairs an id with
   * the wrong type, nothing fails here, and the ClassCastException only surfaces where the caller
   * uses the value.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T {
    return when (id) {
      // Passes this factory, with its component and id, to ComponentHolder.
      0 -> ComponentHolder(
        this
      ) as T
      1 -> ParkingRepository(
        component.parkingTransactionApiProvider.get()
      ) as T
      2 -> ParkingTransactionApi(
        component.authorizedClientProvider.get()
      ) as T
      3 -> {
        // All three collaborators are fetched before ClientBuilder.build runs the block, so the
        // block closes over these values rather than over the component.
        val tokenClient = component.tokenClientProvider.get()
        val dispatcher = component.coroutineDispatcher()
        val httpLoggingInterceptor = component.loggingInterceptorProvider.get()
        // The client is set up as kind 3 of the lowered app/dispatch2/ActionDispatcher.kt, over the
        // token client, the shared logging interceptor and the dispatcher (the token store), with its
        // bearer-token block (kind 25 of app/callbacks/DispatchLambda.kt): both bodies are done here,
        // as neither multiplexer compiles as a whole.
        ClientBuilder.build { p1 ->
          val config = p1 as io.ktor.client.HttpClientConfig<*>
          // With expectSuccess set, Ktor treats non-2xx responses as failures and throws a
          // ResponseException instead of returning the response, so users of this client see HTTP
          // errors as exceptions.
          config.expectSuccess = true
          // The current engineConfigBlock is passed into the new HttpClientScopeFunction together
          // with an EngineConfigLambda over the logging interceptor, so the earlier block is
          // handed on to the wrapper rather than simply overwritten.
          config.engineConfigBlock = HttpClientScopeFunction(config.engineConfigBlock, EngineConfigLambda(httpLoggingInterceptor, 4), 1)
          config.install(HttpTimeout, la.i_2(17))
          config.install(UserAgent, PluginConfigLambda(25))
          config.install(ContentNegotiation, PluginConfigLambda(26))
          // The Auth plugin gets a single TokenAuthProvider. The FetchFlowCoroutine over the token
          // client and the CachedTokenLoader share the one dispatcher fetched above, and each gets
          // null as its last argument.
          config.install(io.ktor.client.plugins.auth.Auth) { auth ->
            (auth as AuthConfig).providers.add(TokenAuthProvider(FetchFlowCoroutine(tokenClient, dispatcher, null), CachedTokenLoader(dispatcher, null), DataLambda(13)))
          }
        } as T
      }
      // Cases 4 and 12 use the same logging interceptor and differ only in
      // HttpClientConfigurator's second argument, 0 here and 1 there. That flag is the only thing
      // that tells the two resulting clients apart.
      4 -> ClientBuilder.build(
        HttpClientConfigurator(component.loggingInterceptorProvider.get(), 0)
      ) as T
      5 -> {
        // Logs headers only, with credentials and personal data redacted.
        val interceptor = LoggingInterceptor()
        interceptor.level = LogLevel.HEADERS
        // Redaction covers Authorization and token as headers. Token is registered again below as
        // a body field, so it is listed for masking in both places.
        interceptor.redactHeader("Authorization")
        interceptor.redactHeader("token")
        interceptor.redactField("email")
        interceptor.redactField("first_name")
        interceptor.redactField("last_name")
        interceptor.redactField("sms_number")
        interceptor.redactField("manager_email")
        interceptor.redactField("name_on_card")
        interceptor.redactField("license_plate")
        interceptor.redactField("trade_name")
        interceptor.redactField("owner_registration_date")
        interceptor.redactField("brand")
        interceptor.redactField("password")
        interceptor.redactField("refresh_token")
        interceptor.redactField("token")
        interceptor.redactField("zip")
        interceptor.redactField("street")
        interceptor.redactField("country")
        interceptor.redactField("number")
        interceptor.redactField("city")
        // Each field is registered under its own exact name, so short names like number and name
        // sit beside longer ones like manager_email. A new sensitive field needs its own
        // redactField call here.
        interceptor.redactField("name")
        // Every call to this case creates and configures a separate interceptor before returning
        // it.
        interceptor as T
      }
      6 -> ParkingNotifications() as T
      7 -> Clock() as T
      8 -> AnalyticsEventManager() as T
      9 -> {
        // The context is read from appContextModule and passed to NullChecks.checkProvided before
        // use. The same read-then-check step opens every later case that needs a context.
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        ActivityTransitionRemover(context) as T
      }
      10 -> UserRepository(
        component.apiClientProvider.get(),
        component.coroutineDispatcher()
      ) as T
      // ApiClient receives both clients, authorized first and unauthorized second. The constructor
      // relies on this order to tell them apart.
      11 -> ApiClient(
        component.authorizedClientProvider.get(),
        component.unauthorizedClientProvider.get()
      ) as T
      12 -> ClientBuilder.build(
        HttpClientConfigurator(component.loggingInterceptorProvider.get(), 1)
      ) as T
      // AuthApi is built inline rather than taken from a provider, with 0 as its second argument.
      // Case 37 builds a separate AuthApi with 1, so the two never share an instance.
      13 -> AuthRepository(
        AuthApi(component.unauthorizedClientProvider.get(), 0),
        component.coroutineDispatcher()
      ) as T
      14 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        BiometricAuthManager(
          context,
          component.cryptographyManagerProvider.get(),
          component.biometricLoginStoreProvider.get()
        ) as T
      }
      15 -> CryptographyManager() as T
      16 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        // Returns the store exposed on the context instead of constructing one. Case 38 does the
        // same for appConfigStore.
        context.biometricLoginStore as T
      }
      17 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        SubscriptionRepository(
          context,
          component.subscriptionApiProvider.get(),
          component.zalriVanDaoProvider.get(),
          component.coroutineDispatcher()
        ) as T
      }
      18 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        SubscriptionApi(
          context,
          component.unauthorizedClientProvider.get(),
          component.authorizedClientProvider.get()
        ) as T
      }
      19 -> {
        val database = component.localDatabaseProvider.get()
        // The DAO cases 19, 26, 29, 32, 40, 43 and 44 all follow this pattern. Each gets the
        // database from localDatabaseProvider, reads one property, checks it with
        // NullChecks.checkProvided and returns it.
        val dao = database.zalriVanDao
        NullChecks.checkProvided(dao)
        dao as T
      }
      20 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        // The file name is fixed. Room opens databases by name, so changing it would open a new,
        // empty file instead of the existing one.
        val builder = Room.databaseBuilder(context, LocalDatabase::class.java, "AcmeRoomDatabase")
        // The migrations chain each step from 1 to 10. Room runs them in order when it opens an
        // older file, so a version 3 file runs MIGRATION_3_4 and then each later step. A missing
        // step makes Room throw when opening, since no destructive fallback is set here.
        builder.addMigrations(
          Migrations.MIGRATION_1_2,
          Migrations.MIGRATION_2_3,
          Migrations.MIGRATION_3_4,
          Migrations.MIGRATION_4_5,
          Migrations.MIGRATION_5_6,
          Migrations.MIGRATION_6_7,
          Migrations.MIGRATION_7_8,
          Migrations.MIGRATION_8_9,
          Migrations.MIGRATION_9_10
        )
        // Each call to this case builds a new LocalDatabase, so sharing one instance depends on
        // how the component wraps this factory.
        builder.build() as T
      }
      21 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        FilterPreferences(context) as T
      }
      22 -> ServiceRequestSender(
        component.feedbackSenderProvider.get()
      ) as T
      // FeedbackSender takes the authorized client, then the unauthorized client, then the
      // dispatcher. Case 22 receives it through feedbackSenderProvider.
      23 -> FeedbackSender(
        component.authorizedClientProvider.get(),
        component.unauthorizedClientProvider.get(),
        component.coroutineDispatcher()
      ) as T
      24 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        val fuelingLocationRepository = component.fuelingLocationRepositoryProvider.get()
        // The context is read and checked a second time for the client built inline here. That
        // client takes the unauthorized client before the authorized one, the same order
        // SubscriptionApi uses in case 18.
        val clientContext = component.appContextModule.context
        NullChecks.checkProvided(clientContext)
        val fuelingClient = io.sentry.internal.debugmeta.c_2(
          clientContext,
          component.unauthorizedClientProvider.get(),
          component.authorizedClientProvider.get()
        )
        // FuelPriceRepository takes six arguments in a fixed order. Context, the location
        // repository and the inline client come first, followed by the fueling DAO, the dispatcher
        // and the filter preferences.
        FuelPriceRepository(
          context,
          fuelingLocationRepository,
          fuelingClient,
          component.fuelingLocationDaoProvider.get(),
          component.coroutineDispatcher(),
          component.filterPreferencesProvider.get()
        ) as T
      }
      25 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        FuelingLocationRepository(
          context,
          component.unauthorizedClientProvider.get()
        ) as T
      }
      26 -> {
        val database = component.localDatabaseProvider.get()
        val dao = database.fuelingLocationDao
        NullChecks.checkProvided(dao)
        dao as T
      }
      // CarwashCacheRepository combines the carwash repository with the carwash DAO and the
      // dispatcher. Case 49 reads it back through carwashCacheRepositoryProvider.
      27 -> CarwashCacheRepository(
        component.carwashRepositoryProvider.get(),
        component.carwashLocationDaoProvider.get(),
        component.coroutineDispatcher()
      ) as T
      28 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        CarwashRepository(
          context,
          component.unauthorizedClientProvider.get()
        ) as T
      }
      29 -> {
        val database = component.localDatabaseProvider.get()
        val dao = database.carwashLocationDao
        NullChecks.checkProvided(dao)
        dao as T
      }
      // ParkingZoneRepository takes the zone API, the costIndicationLoader DAO and the dispatcher,
      // in that order.
      30 -> ParkingZoneRepository(
        component.parkingZoneApiProvider.get(),
        component.costIndicationLoaderProvider.get(),
        component.coroutineDispatcher()
      ) as T
      31 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        ParkingZoneApi(
          context,
          component.unauthorizedClientProvider.get()
        ) as T
      }
      32 -> {
        val database = component.localDatabaseProvider.get()
        val dao = database.costIndicationLoader
        NullChecks.checkProvided(dao)
        dao as T
      }
      // LogoutManager takes the authorized client, the user repository, the parking transaction
      // repository, the scheduler and the transition remover. Cases 45 and 46 take the last three
      // of these in the same order.
      33 -> LogoutManager(
        component.authorizedClientProvider.get(),
        component.userRepositoryProvider.get(),
        component.parkingTransactionRepositoryProvider.get(),
        component.parkingTransactionSchedulerProvider.get(),
        component.activityTransitionRemoverProvider.get()
      ) as T
      34 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        ParkingTransactionScheduler(
          context,
          component.parkingNotificationsProvider.get()
        ) as T
      }
      35 -> VersionCheckRepository(
        component.versionCheckApiProvider.get()
      ) as T
      36 -> VersionCheckApi(
        component.unauthorizedClientProvider.get()
      ) as T
      // ServiceConfigFetcher pairs its own AuthApi, built with 1 as the second argument, with the
      // store that case 38 reads off the context.
      37 -> ServiceConfigFetcher(
        AuthApi(component.unauthorizedClientProvider.get(), 1),
        component.appConfigStoreProvider.get()
      ) as T
      38 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        context.appConfigStore as T
      }
      39 -> EntryRepository(
        component.savedLocationDeleterProvider.get()
      ) as T
      40 -> {
        val database = component.localDatabaseProvider.get()
        val dao = database.savedLocationDeleter
        NullChecks.checkProvided(dao)
        dao as T
      }
      41 -> {
        val context = component.appContextModule.context
        NullChecks.checkProvided(context)
        // SearchRepository combines the context and the geocoding service with two database
        // properties, sourceHolder and pointOfSaleMapLoader.
        SearchRepository(
          context,
          component.geocodingServiceProvider.get(),
          component.sourceHolderProvider.get(),
          component.pointOfSaleMapLoaderProvider.get()
        ) as T
      }
      42 -> GeocodingService(
        component.unauthorizedClientProvider.get()
      ) as T
      43 -> {
        val database = component.localDatabaseProvider.get()
        val dao = database.sourceHolder
        NullChecks.checkProvided(dao)
        dao as T
      }
      44 -> {
        val database = component.localDatabaseProvider.get()
        val dao = database.pointOfSaleMapLoader
        NullChecks.checkProvided(dao)
        dao as T
      }
      45 -> TransitionRegistrar(
        component.parkingTransactionRepositoryProvider.get(),
        component.parkingTransactionSchedulerProvider.get(),
        component.activityTransitionRemoverProvider.get()
      ) as T
      46 -> ParkingTransactionSync(
        component.parkingTransactionRepositoryProvider.get(),
        component.parkingTransactionSchedulerProvider.get(),
        component.activityTransitionRemoverProvider.get()
      ) as T
      // Cases 47 to 50 each wrap repositories taken from providers. Cases 49 and 50 also take
      // filterPreferencesProvider, which case 24 uses too, so all three follow the same
      // preferences.
      47 -> GetChargingLocationsUseCase(
        component.subscriptionRepositoryProvider.get()
      ) as T
      48 -> FuelingLocationHolder(
        component.fuelPriceRepositoryProvider.get()
      ) as T
      49 -> CarwashFeatureProvider(
        component.carwashCacheRepositoryProvider.get(),
        component.filterPreferencesProvider.get()
      ) as T
      50 -> ParkingMapFeatures(
        component.parkingZoneRepositoryProvider.get(),
        component.filterPreferencesProvider.get()
      ) as T
      else -> throw AssertionError(id)
    }
  }
}
