package nl.qualadex.one.presentation

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.snapshots.Snapshot
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.work.impl.WorkManagerImpl
import app.api.Accounts
import app.fuel.loadBrands
import app.navigation.MiscDestination
import app.navigation.ProductScreenDestination
import app.navigation.SimpleDestination
import app.api.StubBackend
import app.licenseplate.TestKeyStore
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import app.map.MapViewModel
import app.welvavo.WelvaVoViewModel
import app.map.ParkingTutorialState
import app.map.NoSelection
import app.map.state
import app.licenseplate.ParkingListLoaded
import app.parking4.ParkingState
import models.user.AddVehicleRequestDTO
import models.user.ConnectProductRequestDTO
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import nl.qualadex.one.presentation.fuelingcardinformation.FuelingCardInformationActivity
import nl.qualadex.one.presentation.savelocation.SaveLocationActivity
import nl.qualadex.one.presentation.tutorial.parking.FakeRemindersActivity
import nl.qualadex.one.App
import nl.qualadex.one.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import nl.qualadex.one.presentation.filters.MapFiltersActivity
import re.notifica.Notificare
import re.notifica.inbox.NotificareInboxSystemReceiver
import re.notifica.inbox.ktx.inbox
import re.notifica.internal.modules.NotificareEventsModuleImpl
import re.notifica.models.NotificareNotification
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import android.view.ContextThemeWrapper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app started as Android starts it, on a fresh install: the App, then MainActivity on the on-boarding. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() {
            TestKeyStore.install()
            StubBackend.start()
        }
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * WorkManager keeps its instance in statics, which outlive a test's application in this JVM; so
     * that the app builds its workers from its own composition root (not an earlier test's app, or
     * a test's WorkManager), this app gets a WorkManager of its own, as a new process would.
     */
    @Before fun workManagerOfThisApp() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun text(id: Int) = compose.onNodeWithText(compose.activity.getString(id))

    /** Waits, frame by frame, until the text of [id] shows. */
    private fun waitForText(id: Int) = waitOnFrames { compose.onAllNodesWithText(compose.activity.getString(id)).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the Den Haag fuel station (NL-FUEL-0101) until its details show the button [id]. */
    private fun tapTheFuelStationUntilItShows(id: Int) {
        val model = tapTheMarkerAt(Point.fromLngLat(4.3007, 52.0705)) { state.fuelingLocations }
        waitOnFrames { model.state.selectedFuelingLocation?.fuelingLocationDetails != null && compose.onAllNodesWithText(compose.activity.getString(id)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun click(id: Int) {
        text(id).performClick()
        compose.waitForIdle()
    }

    private fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.mapView() }

    /** Accepts the terms and grants the notifications, up to the on-boarding's location step. */
    private fun startToTheLocationStep() {
        compose.onNode(isToggleable()).performClick()
        click(R.string.onboarding_terms_accept)
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        click(R.string.onboarding_notifications_enable)
    }

    /** Accepts the terms and grants the permissions where the on-boarding asks, up to its registration step. */
    private fun startToTheRegistration() {
        startToTheLocationStep()
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        click(R.string.onboarding_location_enable)
    }

    /** The on-boarding up to its registration step, which is skipped. */
    private fun startToTheMap() {
        startToTheRegistration()
        click(R.string.onboarding_not_now)
    }

    @Test
    fun aFreshInstallStartsOnTheOnboardingTerms() {
        assertTrue(compose.activity.application is App)
        text(R.string.onboarding_terms_title).assertExists()
    }

    @Test
    fun theSplashScreenHandsTheLaunchThemeOverToTheAppsTheme() {
        assertEquals(R.style.Theme_App_Starting, compose.activity.packageManager.getActivityInfo(compose.activity.componentName, 0).theme)
        val themeResId = ContextThemeWrapper::class.java.getDeclaredMethod("getThemeResId").apply { isAccessible = true }
        assertEquals(android.R.style.Theme_Material_Light_NoActionBar, themeResId.invoke(compose.activity))
    }

    @Test
    fun theOnboardingLeadsToTheMap() {
        startToTheMap()
        text(R.string.my_page_title).assertExists()
        assertNotNull(compose.activity.window.decorView.mapView()!!.mapboxMap.style)
    }

    @Test
    fun theOnboardingsLocationStepAsksForFineAndCoarseLocation() {
        startToTheLocationStep()
        click(R.string.onboarding_location_enable)
        assertEquals(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toSet())
    }

    @Test
    fun theMapOpensMyPageAndTheInbox() {
        // The inbox stand-in keeps what other tests delivered: this one starts on an empty inbox.
        runBlocking { Notificare.inbox().clear() }
        startToTheMap()
        click(R.string.my_page_title)
        text(R.string.my_page_login).assertExists()
        click(R.string.back)
        click(R.string.inbox_title)
        text(R.string.inbox_empty).assertExists()
    }

    @Test
    fun theMapOpensTheFiltersWhichStoreTheChargingSwitch() {
        startToTheMap()
        click(R.string.map_filters_title)
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MapFiltersActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(MapFiltersActivity::class.java, intent).setup()
        // The charging switch is the filters' first; it shows once the screen's filters have loaded.
        waitForText(R.string.map_filters_charging)
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        val filters = (compose.activity.application as App).component.filterPreferencesProvider.get()
        compose.waitUntil(5_000) { runBlocking { !filters.getChargingStationFilters().first().showChargingLocations } }
        // The filters' view model shows the stored change again: the switch is off.
        waitOnFrames { compose.onAllNodes(isToggleable()).onFirst().fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
    }

    @Test
    fun theFiltersOpenTheFuelBrandsOnAFreshInstallWithNoneChosen() {
        startToTheMap()
        val brands = (compose.activity.application as App).component.fuelPriceRepositoryProvider.get()
        compose.waitUntil(10_000) { runBlocking { brands.loadBrands().isNotEmpty() } }
        click(R.string.map_filters_title)
        Robolectric.buildActivity(MapFiltersActivity::class.java, shadowOf(compose.activity).nextStartedActivity).setup()
        waitForText(R.string.map_filters_brands)
        text(R.string.map_filters_brands).performScrollTo().performClick()
        // No brand is stored yet: the brands are listed, each with its checkbox, and none is chosen.
        waitOnFrames { compose.onAllNodesWithText("Station Utrecht Oost").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        val checked = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).fetchSemanticsNodes()
        assertEquals(List(5) { ToggleableState.Off }, checked.map { it.config[SemanticsProperties.ToggleableState] })
    }

    /** Registers an account, then logs in with it on my page, which shows the logout entry then. */
    private fun logInOnMyPage() {
        val email = "driver${System.nanoTime()}@example.nl"
        runBlocking { Accounts().auth.register(email, "Geheim12!") }
        startToTheMap()
        click(R.string.my_page_title)
        click(R.string.my_page_login)
        compose.onNodeWithText("string_7f13015e").performTextInput(email)
        compose.onNodeWithText("string_7f130165").performTextInput("Geheim12!")
        compose.onNodeWithText("string_7f13005d").performScrollTo().performClick()
        val logout = compose.activity.getString(R.string.my_page_logout)
        compose.waitUntil(20_000) { compose.onAllNodesWithText(logout).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theMapLogsInOnMyPageAndOpensTheVehicles() {
        logInOnMyPage()
        assertTrue(NotificareEventsModuleImpl.events.any { it.type == "login_login_click" })
        click(R.string.vehicles_title)
        text(R.string.vehicles_add).assertExists()
    }

    @Test
    fun anOpenedParkingNotificationGoesToParkingAndAnyOtherToTheInbox() {
        fun open(service: String) {
            val notification = NotificareNotification("n-$service", "re.notifica.notification.Alert", Date(), "Title", null, "Message", extra = mapOf("service" to service))
            val intent = Intent(compose.activity, MainActivity::class.java).putExtra("re.notifica.intent.extra.Notification", notification)
            // The notification is opened while the app runs: Android hands the intent to onNewIntent.
            compose.runOnUiThread {
                MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(compose.activity, intent)
            }
            compose.waitForIdle()
        }
        runBlocking { Notificare.inbox().clear() }
        open("charging")
        text(R.string.inbox_empty).assertExists()
        open("parking")
        text(R.string.transactions_title).assertExists()
    }

    @Test
    fun aNotificationOpenedOnAColdStartGoesToParkingOnceTheNavHostIsBuilt() {
        val notification = NotificareNotification("n-cold", "re.notifica.notification.Alert", Date(), "Title", null, "Message", extra = mapOf("service" to "parking"))
        val intent = Intent(compose.activity, MainActivity::class.java).putExtra("re.notifica.intent.extra.Notification", notification)
        // Android starts the activity with the opened notification's intent (onCreate, not onNewIntent).
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitForText(R.string.transactions_title)
    }

    /** Logs in on my page, connects a vehicle with the parking product [card] and goes back to the map; the composition root comes back. */
    private fun logInWithAParkingVehicleBackOnTheMap(plate: String, card: String, vararg otherPlates: String): SingletonComponent {
        logInOnMyPage()
        val component = (compose.activity.application as App).component
        runBlocking {
            for (vehicle in listOf(plate, *otherPlates)) component.apiClientProvider.get().connectVehicle(AddVehicleRequestDTO(vehicle, "Car"))
            component.apiClientProvider.get().connectProduct(ConnectProductRequestDTO(card, plate))
            component.userRepositoryProvider.get().syncUser(false)
        }
        click(R.string.back)
        return component
    }

    @Test
    fun aPointOfSaleStartsParkingForTheChosenVehicleAfterItsConfirmationAndStopsIt() {
        val component = logInWithAParkingVehicleBackOnTheMap("GH-456-J", "306004123456789")
        // From zoom 15 the points of sale carry their name labels on the map.
        val mapView = compose.activity.window.decorView.mapView()!!
        compose.runOnUiThread { mapView.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(4.8945, 52.3760)).zoom(15.0).build()) }
        waitOnFrames { mapView.mapboxMap.style!!.hasStyleImage(compose.activity.getString(R.string.parking_point_of_sale_location_marker_from, "Damrak Noord")) }
        tapTheMarkerAt(Point.fromLngLat(4.8945, 52.3760)) { state.parkingPointOfSaleLocationsPair?.first as FeatureCollection? }
        val start = compose.activity.getString(R.string.map_details_parking_start)
        waitOnFrames { compose.onAllNodesWithText("GH456J", substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(mapView.mapboxMap.style!!.hasStyleImage(compose.activity.getString(R.string.selected_parking_point_of_sale_location_marker_name_for, "Damrak Noord")))
        // No vehicle chosen yet: nothing to park with.
        click(R.string.map_details_parking_start)
        text(R.string.map_details_parking_no_product).assertExists()
        compose.onAllNodesWithText("GH456J", substring = true, ignoreCase = true).onFirst().performClick()
        compose.onNodeWithText(start).performClick()
        // The confirmation: asked not to come again, then confirmed.
        waitForText(R.string.map_details_parking_confirmation_hide)
        click(R.string.map_details_parking_confirmation_hide)
        compose.onNode(hasText(start) and hasAnyAncestor(isDialog())).performClick()
        val parking = component.parkingTransactionRepositoryProvider.get()
        waitOnFrames { (parking.activeTransactions.value as? ParkingListLoaded)?.transactions?.any { it.state == ParkingState.STARTED } == true }
        assertEquals(false, component.encryptedPreferences.prefs.getBoolean("show_start_parking_transaction_confirmation", true))
        // The point of sale's details offer its active parking's stop.
        val stop = compose.activity.getString(R.string.map_details_parking_stop, "")
        waitOnFrames { compose.onAllNodesWithText(stop, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(stop, substring = true).performClick()
        waitOnFrames { (parking.activeTransactions.value as? ParkingListLoaded)?.transactions?.isEmpty() == true }
    }

    @Test
    fun twoVehiclesParkUnderTheWorkersNotificationsAndStopFromTheDetailsAndFromTheList() {
        val component = logInWithAParkingVehicleBackOnTheMap("GH-456-J", "306004123456781", "HX-903-R")
        tapTheMarkerAt(Point.fromLngLat(4.8945, 52.3760)) { state.parkingPointOfSaleLocationsPair?.first as FeatureCollection? }
        waitOnFrames { compose.onAllNodesWithText("HX903R").fetchSemanticsNodes().isNotEmpty() }
        val parking = component.parkingTransactionRepositoryProvider.get()
        fun started() = (parking.activeTransactions.value as? ParkingListLoaded)?.transactions.orEmpty().map { it.vehicle.licensePlate }
        // Every active list the app holds from here on, as the home's count and the details follow it.
        val lists = CopyOnWriteArrayList<List<String>>()
        val following = CoroutineScope(Dispatchers.Unconfined).launch {
            parking.activeTransactions.collect { lists += (it as? ParkingListLoaded)?.transactions.orEmpty().map { transaction -> transaction.id } }
        }
        val start = compose.activity.getString(R.string.map_details_parking_start)
        val application = shadowOf(compose.activity.application)
        // Each vehicle is chosen, started and confirmed with a real tap.
        for ((plate, parked) in listOf("GH456J" to listOf("GH456J"), "HX903R" to listOf("HX903R", "GH456J"))) {
            compose.onNodeWithText(plate).performClick()
            // Chosen, and Start enabled again (it is disabled while a start is under way).
            waitOnFrames { compose.onAllNodes(hasText("[$plate]")).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasText(start) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(start).performClick()
            waitForText(R.string.map_details_parking_confirmation_hide)
            compose.onNode(hasText(start) and hasAnyAncestor(isDialog())).performClick()
            waitOnFrames { started() == parked && compose.onAllNodesWithText(compose.activity.getString(R.string.active_parking, parked.size)).fetchSemanticsNodes().isNotEmpty() }
            // The worker's poll after the start has come back (its foreground notification is up), as a user sees it, before the next tap.
            waitOnFrames { application.peekNextStartedService()?.getIntExtra("KEY_NOTIFICATION_ID", 0) == 92605 }
        }
        // The worker: the newest parking in the foreground notification, the other tagged.
        val manager = compose.activity.getSystemService(android.app.NotificationManager::class.java)
        waitOnFrames { manager.activeNotifications.any { it.tag == "parking_notification_extra_parking_tag" } }
        // One stopped from the point of sale's details, the other from the list.
        val stop = { plate: String -> compose.activity.getString(R.string.map_details_parking_stop, plate) }
        compose.onNodeWithText(stop("GH456J")).performClick()
        waitOnFrames { started() == listOf("HX903R") && compose.onAllNodesWithText(compose.activity.getString(R.string.active_parking, 1)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf(stop("HX903R")), listOf("GH456J", "HX903R").map(stop).filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText(compose.activity.getString(R.string.active_parking, 1)).performClick()
        waitForText(R.string.transactions_stop)
        click(R.string.transactions_stop)
        waitOnFrames { started().isEmpty() }
        // No list held a stopped transaction beside the started one.
        following.cancel()
        assertTrue(lists.all { it.size == it.toSet().size })
    }

    @Test
    fun theParkingTutorialComesTenSecondsOnForADriverWithAVehicleAProductAndPointsOfSaleAndGoesThroughItsStepsToTheVehicleStepUntilSkipped() {
        logInWithAParkingVehicleBackOnTheMap("TT-123-T", "306004123456780")
        val model = ViewModelProvider(compose.activity.navHostController.currentBackStackEntry!!)[MapViewModel::class.java]
        val mapView = compose.activity.window.decorView.mapView()!!
        compose.runOnUiThread { mapView.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(4.8945, 52.3760)).zoom(14.0).build()) }
        waitOnFrames { (model.state.parkingPointOfSaleLocationsPair?.first as FeatureCollection?)?.features().orEmpty().isNotEmpty() }
        // The reminder stored a time ten seconds on (on the wall clock) and checks a second after it.
        val after = model.preferences.prefs.getLong("key_show_parking_tutorial_after", 0L)
        assertTrue(after != 0L)
        Thread.sleep(maxOf(0L, after - System.currentTimeMillis()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitForText(R.string.tutorial_skip)
        assertEquals(ParkingTutorialState.INTRO, model.state.parkingTutorialState)
        // Next goes through the map's steps to the vehicle step (a second after it is set), which opens the demo reminders.
        for (step in listOf(ParkingTutorialState.LOCATION_1, ParkingTutorialState.LOCATION_2, ParkingTutorialState.ADD_VEHICLE)) {
            click(R.string.tutorial_next)
            waitOnFrames { model.state.parkingTutorialState == step && compose.onAllNodesWithText(compose.activity.getString(R.string.tutorial_skip)).fetchSemanticsNodes().isNotEmpty() }
        }
        click(R.string.add_vehicle_title)
        assertEquals(FakeRemindersActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component!!.className)
        click(R.string.tutorial_skip)
        waitOnFrames { model.preferences.prefs.getBoolean("parking_tutorial_shown", false) && compose.onAllNodesWithText(compose.activity.getString(R.string.tutorial_skip)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theFuelPriceSummaryOfTheDefaultProductJumpsToTheCheapestStationWhosePriceIsMarkedCorrectOrReported() {
        startToTheMap()
        // The default product is chosen in the filters: the map prices the stations for it.
        click(R.string.map_filters_title)
        Robolectric.buildActivity(MapFiltersActivity::class.java, shadowOf(compose.activity).nextStartedActivity).setup()
        waitForText(R.string.map_filters_default_product)
        text(R.string.map_filters_default_product).performScrollTo().performClick()
        val euro95 = isSelectable() and hasText("euro95", substring = true)
        waitOnFrames { compose.onAllNodes(euro95).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(euro95).performClick()
        val filters = (compose.activity.application as App).component.filterPreferencesProvider.get()
        compose.waitUntil(10_000) { runBlocking { filters.getFuelingLocationFiltersOnce().defaultProductId == "euro95" } }
        // Utrecht's two stations in view: the summary names the cheaper first.
        val mapView = compose.activity.window.decorView.mapView()!!
        compose.runOnUiThread { mapView.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(5.112, 52.090)).zoom(12.0).build()) }
        val cheapest = compose.activity.getString(R.string.map_fuel_summary_cheapest, "Station Utrecht Oost", 1.899)
        val model = ViewModelProvider(compose.activity.navHostController.currentBackStackEntry!!)[MapViewModel::class.java]
        // Once the stations in view are priced on the map (their held-back pair), as a user sees them.
        waitOnFrames { compose.onAllNodesWithText(cheapest).fetchSemanticsNodes().isNotEmpty() && model.state.fuelingLocationsWithPriceEntityPair != null }
        compose.onNodeWithText(compose.activity.getString(R.string.map_fuel_summary_dearest, "Station Utrecht", 1.959)).assertExists()
        // At zoom 12 each priced station shows its price marker, an image of its own on the map.
        waitOnFrames { mapView.mapboxMap.style!!.hasStyleImage(compose.activity.getString(R.string.marker_image_id_suffix, "NL-FUEL-0102")) }
        compose.onNodeWithText(cheapest).performClick()
        assertTrue(NotificareEventsModuleImpl.events.any { it.type == "map_fueling_summary_cheapest_location_click" })
        // Its details show the price, which can be reported; its marker stands out with the price.
        waitForText(R.string.map_details_price_report)
        waitOnFrames { mapView.mapboxMap.style!!.hasStyleImage(compose.activity.getString(R.string.fueling_location_marker_for, "NL-FUEL-0102")) }
        compose.onNodeWithText("Waterlinieweg", substring = true).assertExists()
        // Marking it correct needs a login; logged in, the server keeps the approval.
        click(R.string.map_details_price_correct)
        waitForText(R.string.map_details_price_login)
        val email = "driver${System.nanoTime()}@example.nl"
        val component = (compose.activity.application as App).component
        runBlocking { component.authRepositoryProvider.get().run { register(email, "Geheim12!"); login(email, "Geheim12!") } }
        click(R.string.map_details_price_correct)
        waitForText(R.string.map_details_price_confirmed)
        val priceId = model.state.selectedFuelingLocation!!.fuelingLocationPrice!!.id
        assertEquals(listOf(true), runBlocking { model.fuelingLocationRepository.fetchMapStation(priceId).reports.map { it.priceApproved } })
        click(R.string.map_details_price_report)
        val report = shadowOf(compose.activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, report.component!!.className)
        assertTrue(report.getBooleanExtra("show_only_price_feedback_intent_id", false))
    }

    @Test
    fun myPageLogsOutAfterTheConfirmation() {
        logInOnMyPage()
        // My page's loads are done (the user, the achievements and the inbox badge in its state), as a user sees the page, before the tap.
        val model = ViewModelProvider(compose.activity.navHostController.currentBackStackEntry!!)[WelvaVoViewModel::class.java]
        waitOnFrames { model.getState().let { it.user != null && it.achievementsResult is ParkingListLoaded && it.inboxBadgeCount == Notificare.inbox().observableBadge.value } }
        text(R.string.my_page_logout).performScrollTo().performClick()
        waitForText(R.string.my_page_logout_confirmation)
        compose.onNode(hasText(compose.activity.getString(R.string.my_page_logout)) and hasAnyAncestor(isDialog())).performClick()
        val login = compose.activity.getString(R.string.my_page_login)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(login).fetchSemanticsNodes().isNotEmpty() }
        assertNull((compose.activity.application as App).component.userRepositoryProvider.get().tokenStorage.getAccessToken())
    }

    @Test
    fun theAccountsDeletionRequestReachesTheServerAfterItsConfirmation() {
        logInOnMyPage()
        text(R.string.account_title).performScrollTo().performClick()
        click(R.string.account_request_deletion)
        waitForText(R.string.account_request_deletion_confirmation)
        compose.onNode(hasText(compose.activity.getString(R.string.account_request_deletion)) and hasAnyAncestor(isDialog())).performClick()
        val token = (compose.activity.application as App).component.userRepositoryProvider.get().tokenStorage.getAccessToken()
        val me = { runBlocking { StubBackend.client(token).get("https://gateway.app.example/iam/me").bodyAsText() } }
        compose.waitUntil(10_000) { me().contains("\"deletion_requested\":true") }
    }

    /** The route of the destination shown now. */
    private fun route() = compose.activity.navHostController.currentDestination?.route

    /** Fills the registration form with a new account and creates it; the confirmation shows. */
    private fun registerANewAccount() {
        compose.onNodeWithText("string_7f13037b").performTextInput("Anna")
        compose.onNodeWithText("string_7f130383").performTextInput("de Vries")
        compose.onNodeWithText("string_7f130379").performTextInput("driver${System.nanoTime()}@example.nl")
        compose.onNodeWithText("string_7f130387").performTextInput("Geheim12!")
        text(R.string.register_submit).performScrollTo().performClick()
        waitForText(R.string.registration_confirmation_continue)
        click(R.string.registration_confirmation_continue)
    }

    @Test
    fun anAccountRegisteredOnTheOnboardingIsConfirmedOnTheMap() {
        startToTheRegistration()
        click(R.string.onboarding_registration_register)
        registerANewAccount()
        waitOnFrames { route() == SimpleDestination.HOME_CONTAINER.route }
    }

    @Test
    fun anAccountRegisteredFromMyPageIsConfirmedOnMyPageWhichShowsItsAchievements() {
        startToTheMap()
        click(R.string.my_page_title)
        click(R.string.my_page_login)
        text(R.string.register).performClick()
        registerANewAccount()
        waitOnFrames { route() == MiscDestination.MY_PAGE.route && compose.onAllNodesWithText(compose.activity.getString(R.string.my_page_logout)).fetchSemanticsNodes().isNotEmpty() }
        // The getting-started achievements that my page's view model loaded.
        waitOnFrames { compose.onAllNodesWithText("connect_product", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theOnboardingsRegistrationStepsLinkOpensTheTutorial() {
        startToTheRegistration()
        click(R.string.onboarding_registration_register)
        text(R.string.tutorial_title).performScrollTo().performClick()
        waitOnFrames { route() == ProductScreenDestination.TUTORIAL.route }
    }

    @Test
    fun myPagesForgotPasswordLinkOpensItsFormWithTheEmailTyped() {
        startToTheMap()
        click(R.string.my_page_title)
        click(R.string.my_page_login)
        compose.onNodeWithText("string_7f13015e").performTextInput("driver@example.nl")
        text(R.string.login_button_forgot_password).performScrollTo().performClick()
        waitForText(R.string.forgot_password_send)
        compose.onNodeWithText("driver@example.nl").assertExists()
    }

    /**
     * Moves the map to [center] and taps the first marker that [markers] holds there, until it is
     * selected; the map's view model comes back.
     */
    private fun tapTheMarkerAt(center: Point, markers: MapViewModel.() -> FeatureCollection?): MapViewModel {
        val model = ViewModelProvider(compose.activity.navHostController.currentBackStackEntry!!)[MapViewModel::class.java]
        val mapView = compose.activity.window.decorView.mapView()!!
        compose.runOnUiThread { mapView.mapboxMap.setCamera(CameraOptions.Builder().center(center).zoom(14.0).build()) }
        waitOnFrames { model.markers()?.features().orEmpty().isNotEmpty() }
        val pixel = mapView.mapboxMap.pixelForCoordinate(model.markers()!!.features()!!.first().geometry() as Point)
        // Tapped until the marker is on the map (its source is put in on a later frame) and selected; a tap's hit
        // comes back on a later frame, so no tap follows once one has selected it (each would load the details again).
        waitOnFrames {
            if (model.state.selectedMarker == NoSelection) {
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pixel.x.toFloat(), pixel.y.toFloat(), 0))
                }
            }
            model.state.selectedMarker != NoSelection
        }
        return model
    }

    /**
     * The map's effects run on frames, which come as the main looper's clock moves on; the state
     * written outside a composition is handed on to it, as Compose's snapshot manager does in a
     * process of its own (an earlier test's manager stays bound to that test's main thread).
     */
    private fun waitOnFrames(condition: () -> Boolean) = compose.waitUntil(20_000) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /**
     * Opens the save screen from the selected charging station's details as Android starts it,
     * names the place (and asks for its availability alerts when [alert]) and saves it.
     */
    private fun saveTheSelectedCharger(model: MapViewModel, name: String, alert: Boolean) {
        val save = compose.activity.getString(R.string.map_details_save)
        waitOnFrames { model.state.selectedZalriVan?.zalriVanDetails != null && compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        click(R.string.map_details_save)
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(SaveLocationActivity::class.java.name, intent.component!!.className)
        val saving = Robolectric.buildActivity(SaveLocationActivity::class.java, intent).setup().get()
        compose.onNodeWithTag("save_location_name").performTextReplacement(name)
        if (alert) compose.onNodeWithTag("save_location_subscription").performClick()
        compose.onNodeWithTag("save_location_save").performClick()
        waitOnFrames { saving.isFinishing }
    }

    @Test
    fun aTappedChargingMarkerShowsItsDetailsFromWhichItIsSavedListedAndOpenedOnTheMap() {
        startToTheMap()
        val model = tapTheMarkerAt(Point.fromLngLat(4.6462, 52.3874)) { state.chargingLocations }
        saveTheSelectedCharger(model, "Haarlem charger", alert = false)
        val saved = runBlocking { (compose.activity.application as App).component.entryRepositoryProvider.get().loadEntries() }
        assertEquals(listOf("NL-CHG-0101" to "Haarlem charger"), saved.map { it.id to it.title })
        click(R.string.map_clear_selection)
        // The map's saved locations list it (beside the save screen's name field, still composed); a tap opens it on the map.
        click(R.string.saved_locations_title)
        val row = hasText("Haarlem charger") and !hasSetTextAction()
        waitOnFrames { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(row).performClick()
        waitOnFrames { model.state.selectedZalriVan?.zalriVanDetails?.id == "NL-CHG-0101" && compose.onAllNodesWithText(compose.activity.getString(R.string.map_details_save)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aChargerSavedAsFavouriteIsAMapShortcutThatSelectsIt() {
        startToTheMap()
        val model = tapTheMarkerAt(Point.fromLngLat(4.6462, 52.3874)) { state.chargingLocations }
        saveTheSelectedCharger(model, "Haarlem charger", alert = false)
        click(R.string.map_clear_selection)
        // Regular charging is a default quick filter: the favourite charger is drawn and has its button
        // (beside the save screen's name field, still composed).
        val shortcut = hasText("Haarlem charger") and !hasSetTextAction()
        waitOnFrames { model.state.favouriteLocations?.features()?.size == 1 && compose.onAllNodes(shortcut).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(shortcut).performClick()
        waitOnFrames { model.state.selectedZalriVan?.zalriVanDetails?.id == "NL-CHG-0101" && compose.onAllNodesWithText(compose.activity.getString(R.string.map_details_save)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSavedPlaceIsRenamedUnfavouritedAndDeletedOnTheSavedLocations() {
        startToTheMap()
        saveTheSelectedCharger(tapTheMarkerAt(Point.fromLngLat(4.6462, 52.3874)) { state.chargingLocations }, "Haarlem charger", alert = false)
        val entries = (compose.activity.application as App).component.entryRepositoryProvider.get()
        fun saved() = runBlocking { entries.loadEntries() }.map { Triple(it.id, it.title, it.isFavourite) }
        // Saved as the first favourite, it is made an other place, then renamed in edit mode.
        assertEquals(listOf(Triple("NL-CHG-0101", "Haarlem charger", true)), saved())
        click(R.string.saved_locations_title)
        waitOnFrames { compose.onAllNodesWithText("Haarlem charger").fetchSemanticsNodes().isNotEmpty() }
        click(R.string.saved_locations_unfavorite)
        val favorite = compose.activity.getString(R.string.saved_locations_favorite)
        waitOnFrames { saved() == listOf(Triple("NL-CHG-0101", "Haarlem charger", false)) && compose.onAllNodesWithText(favorite).fetchSemanticsNodes().isNotEmpty() }
        click(R.string.saved_locations_edit)
        compose.onNodeWithTag("saved_location_title").performTextReplacement("Home charger")
        click(R.string.saved_locations_rename)
        waitOnFrames { saved() == listOf(Triple("NL-CHG-0101", "Home charger", false)) }
        // Selected and deleted: gone from Room and from the list.
        // (the save screen, still composed, holds the other toggles)
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        click(R.string.saved_locations_delete)
        waitOnFrames { saved().isEmpty() && compose.onAllNodesWithText("Home charger").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aChargerSavedWithItsAlertIsSubscribedToOnTheServer() {
        logInOnMyPage()
        click(R.string.back)
        saveTheSelectedCharger(tapTheMarkerAt(Point.fromLngLat(4.6462, 52.3874)) { state.chargingLocations }, "Alert", alert = true)
        val subscriptions = (compose.activity.application as App).component.subscriptionRepositoryProvider.get()
        runBlocking { subscriptions.refreshSubscriptions() }
        assertEquals(listOf("NL-CHG-0101"), subscriptions.subscriptions.value.map { it.stationCode })
        // The saved locations end the alert: the server no longer lists it.
        click(R.string.saved_locations_title)
        waitForText(R.string.saved_locations_unsubscribe)
        click(R.string.saved_locations_unsubscribe)
        waitOnFrames { compose.onAllNodesWithText(compose.activity.getString(R.string.saved_locations_unsubscribe)).fetchSemanticsNodes().isEmpty() }
        runBlocking { subscriptions.refreshSubscriptions() }
        assertEquals(emptyList<Any>(), subscriptions.subscriptions.value)
    }

    @Test
    fun aTappedFuelStationShowsItsDetailsWhichOpenTheFuelingCardInformation() {
        startToTheMap()
        tapTheFuelStationUntilItShows(R.string.fueling_card_information_title)
        click(R.string.fueling_card_information_title)
        assertEquals(FuelingCardInformationActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component!!.className)
    }

    /** Puts a notification into the inbox as the Notificare SDK does when it arrives: its broadcast to the inbox's receiver. */
    private fun deliverToTheInbox(id: String, title: String) {
        val context = compose.activity.application
        val notification = NotificareNotification("n-$id", "re.notifica.notification.Alert", Date(), title, null, "Message of $title")
        context.sendBroadcast(
            Intent(context, NotificareInboxSystemReceiver::class.java).setAction("re.notifica.inbox.intent.action.NotificationReceived")
                .putExtra("re.notifica.intent.extra.Notification", notification)
                .putExtra("re.notifica.inbox.intent.extra.InboxBundle", bundleOf("inboxItemId" to id)),
        )
    }

    /** An empty inbox, the map, two notifications delivered (counted on the map's inbox button), the first opened in the inbox. */
    private fun deliverTwoAndOpenTheFirstFromTheMap() {
        runBlocking { Notificare.inbox().clear() }
        startToTheMap()
        deliverToTheInbox("1", "Parking ends soon")
        deliverToTheInbox("2", "Charger nearby")
        waitOnFrames { compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
        click(R.string.inbox_title)
        compose.onNodeWithText("Parking ends soon").performClick()
        waitForText(R.string.inbox_detail_title)
    }

    @Test
    fun deliveredNotificationsAreCountedOnTheMapReadInTheInboxThenRemovedAndCleared() {
        deliverTwoAndOpenTheFirstFromTheMap()
        compose.onNodeWithText("Message of Parking ends soon").assertExists()
        assertEquals(listOf("2" to false, "1" to true), Notificare.inbox().items.map { it.id to it.opened })
        // Removed from its details, then the list with the other one cleared.
        click(R.string.inbox_remove)
        waitOnFrames { compose.onAllNodesWithText("Parking ends soon").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Charger nearby").assertExists()
        click(R.string.inbox_clear)
        waitForText(R.string.inbox_empty)
        assertTrue(Notificare.inbox().items.isEmpty())
    }

    @Test
    fun theInboxIsKeptInItsDatabaseAndReadAgainWhenTheAppLaunchesAgain() {
        deliverTwoAndOpenTheFirstFromTheMap()
        // The SDK starts again as a new process's app launches it: the inbox is what its database holds.
        Notificare.launch(compose.activity.application)
        waitOnFrames { Notificare.inbox().items.size == 2 }
        assertEquals(listOf("2" to false, "1" to true), Notificare.inbox().items.map { it.id to it.opened })
        assertEquals("Message of Parking ends soon", Notificare.inbox().items.last().notification.message)
    }

    @Test
    fun aFuelStationsFeedbackNeedsADescriptionAndReachesTheServerWithItsSubject() {
        startToTheMap()
        tapTheFuelStationUntilItShows(R.string.map_details_feedback)
        click(R.string.map_details_feedback)
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        // Sent without a description: refused on the form.
        compose.onNodeWithText("string_7f13006d").performClick()
        waitOnFrames { compose.onAllNodesWithText("string_7f1300cf").fetchSemanticsNodes().isNotEmpty() }
        click(R.string.feedback_option_location)
        click(R.string.feedback_option_opening_hours)
        click(R.string.feedback_subject_choose)
        compose.onNodeWithTag("feedback_input").performTextInput("Closed on Sundays")
        compose.onNodeWithText("string_7f13006d").performClick()
        // The success dialog; closing it leaves the form.
        waitOnFrames { compose.onAllNodesWithText("string_7f130311").fetchSemanticsNodes().isNotEmpty() }
        val kept = runBlocking { StubBackend.client(null).get("https://gateway.example/feedback").bodyAsText() }
        val sent = Json.parseToJsonElement(kept).jsonArray.last().jsonObject.mapValues { it.value.toString().trim('"') }
        assertEquals(listOf("NL-FUEL-0101", "opening_hours", "Closed on Sundays", "FUELING", "null"), listOf("location_id", "subject", "content", "type", "user").map { sent[it] })
        compose.onNodeWithText("string_7f130063").performClick()
        waitOnFrames { form.isFinishing }
    }
}
