/*
 * Runs MainActivity under a compose rule on a tall, phone-sized screen, clicks through the
 * on-boarding and reads the map's view model from the current back stack entry. Tests move the
 * Mapbox camera directly, then poll with waitOnFrames. Each round flushes Compose snapshot changes
 * and advances the main looper by 100 ms, until the condition holds or 20 seconds pass. Chargers
 * are read back as the id property of each feature in the view model's charging layer. Taps are
 * real touch events sent at the pixel of a coordinate.
 */
package app.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import kotlin.math.abs
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import app.api.StubBackend
import app.licenseplate.TestKeyStore
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import maplayers.MapLayerDetailLevel
import maplayers.MapLayerType
import nl.qualadex.one.App
import nl.qualadex.one.R
import nl.qualadex.one.presentation.MainActivity
import nl.qualadex.one.presentation.welvavo.legend.MapLegendActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map's jobs from the app's start: the on-boarding passed as a new user does, then the map, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class MapJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() {
            // The keystore provider goes in once for the class, before the rule first starts
            // MainActivity.
            TestKeyStore.install()
            StubBackend.start()
        }
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private fun click(id: Int) {
        compose.onNodeWithText(compose.activity.getString(id)).performClick()
        compose.waitForIdle()
    }

    /** The on-boarding: terms accepted, permissions granted, the registration skipped; the map's view model comes back. */
    private fun startToTheMap(): MapViewModel {
        // onNode needs exactly one toggleable node on screen here; it is ticked before the terms
        // are accepted.
        compose.onNode(isToggleable()).performClick()
        click(R.string.onboarding_terms_accept)
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        click(R.string.onboarding_notifications_enable)
        click(R.string.onboarding_location_enable)
        click(R.string.onboarding_not_now)
        // The view model is taken from the back stack entry now on top, which is the map once the
        // registration is skipped.
        return ViewModelProvider(compose.activity.navHostController.currentBackStackEntry!!)[MapViewModel::class.java]
    }

    /**
     * Searches the view tree depth-first and returns the first MapView, or null if there is none.
     */
    private fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.mapView() }

    /**
     * Looked up again on each use; the non-null assertion fails the test if the window holds no
     * MapView.
     */
    private val mapView get() = compose.activity.window.decorView.mapView()!!

    /** Moves the camera as a pan or a zoom of the user's fingers would. */
    private fun moveTo(point: Point, zoom: Double) =
        compose.runOnUiThread { mapView.mapboxMap.setCamera(CameraOptions.Builder().center(point).zoom(zoom).build()) }

    /** The map's effects run on frames, which come as the main looper's clock moves on. */
    private fun waitOnFrames(condition: () -> Boolean) = compose.waitUntil(20_000) {
        // Pushes pending snapshot state writes out, so recompositions see them before the looper
        // runs.
        Snapshot.sendApplyNotifications()
        // Each round moves the paused main looper's clock by 100 ms, running the frame callbacks
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /**
     * An unset charging layer counts as no chargers.
     */
    private fun MapViewModel.chargers() = state.chargingLocations?.features().orEmpty().map { it.getStringProperty("charging_location_id_feature_property") }

    /** Taps the map at [point] until a marker there is selected. */
    private fun tapAt(model: MapViewModel, point: Point) = waitOnFrames {
        // Recomputed each round, because the camera may still be settling, which moves the
        // target's pixel.
        val pixel = mapView.mapboxMap.pixelForCoordinate(point)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same pixel with zero times make a tap; it is repeated each
            // round until a marker is selected.
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        }
        model.state.selectedMarker != NoSelection
    }

    @Test
    fun aPanAtTheSameZoomLoadsTheChargersOfTheNewView() {
        val model = startToTheMap()
        moveTo(Point.fromLngLat(5.1214, 52.0907), 14.0)
        // Both views are at zoom 14, so only the pan can change which charger is loaded.
        waitOnFrames { model.chargers() == listOf("NL-CHG-0002") }
        moveTo(Point.fromLngLat(4.6462, 52.3874), 14.0)
        waitOnFrames { model.chargers() == listOf("NL-CHG-0101") }
    }

    @Test
    fun aFastChargerShowsAndIsSelectedUntilItsQuickFilterIsSwitchedOff() {
        val model = startToTheMap()
        val utrecht = Point.fromLngLat(5.1214, 52.0907)
        moveTo(utrecht, 14.0)
        tapAt(model, utrecht)
        waitOnFrames { model.state.selectedZalriVan?.zalriVanDetails?.id == "NL-CHG-0002" }
        click(R.string.map_quick_filter_fast_charging)
        val filters = (compose.activity.application as App).component.filterPreferencesProvider.get()
        // Both conditions are needed: the stored filter has turned fast charging off, and the
        // charging layer has emptied.
        waitOnFrames { !runBlocking { filters.getChargingStationFilters().first().showFastCharging } && model.chargers().isEmpty() }
    }

    @Test
    fun theLegendsShortcutOpensItsLayerSwitchesWhichTheMapFollows() {
        val model = startToTheMap()
        moveTo(Point.fromLngLat(4.6462, 52.3874), 14.0)
        waitOnFrames { model.chargers() == listOf("NL-CHG-0101") }
        click(R.string.map_legend_title)
        // Robolectric records the started intent instead of launching the legend, so the legend
        // activity is built and set up by hand from it.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MapLegendActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(MapLegendActivity::class.java, intent).setup()
        compose.waitForIdle()
        // The legend's switches: parking zones, charging, fueling, carwash, then the shortcut.
        compose.onAllNodes(isToggleable())[1].performClick()
        waitOnFrames { model.chargers().isEmpty() }
        // Switching charging back on restores the same single charger for the unchanged view.
        compose.onAllNodes(isToggleable())[1].performClick()
        waitOnFrames { model.chargers() == listOf("NL-CHG-0101") }
        compose.onAllNodes(isToggleable())[4].performClick()
        // With the shortcut off, the legend title's text is expected on exactly one node.
        waitOnFrames { !model.state.showMapLegendShortcut && compose.onAllNodesWithText(compose.activity.getString(R.string.map_legend_title)).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun aChargerOfTheBundledFileShowsItsDetailsFromTheServer() {
        val model = startToTheMap()
        val amsterdam = Point.fromLngLat(4.8952, 52.3702)
        moveTo(amsterdam, 14.0)
        waitOnFrames { model.chargers() == listOf("NL-CHG-0001") }
        tapAt(model, amsterdam)
        waitOnFrames { model.state.selectedZalriVan?.zalriVanDetails?.id == "NL-CHG-0001" }
    }

    @Test
    fun theParkingZonesInViewAreFilledByTheirCurrentCostClass() {
        val model = startToTheMap()
        moveTo(Point.fromLngLat(4.8945, 52.3760), 15.0)
        // The stub's zones are all open (free to extremely expensive): filled by colour, none by pattern.
        waitOnFrames { model.state.parkingZoneFillColors?.features().orEmpty().isNotEmpty() }
        // Zero rather than null: the pattern layer must exist and be empty.
        assertEquals(0, model.state.parkingZoneFillPatterns?.features()?.size)
        assertEquals(model.state.parkingZoneFillColors?.features()?.size, model.state.parkingZones?.features()?.size)
    }

    @Test
    fun theServersLayerConfigurationReachesTheMap() {
        val model = startToTheMap()
        // The stub's parking layer starts at zoom 14 in its minimal detail, its fueling layer at 12 in detail.
        waitOnFrames { model.mapLayerConfigs?.map { Triple(it.type, it.detailLevel, it.minZoom) } == listOf(Triple(MapLayerType.FUELING, MapLayerDetailLevel.DETAILED, 12.0), Triple(MapLayerType.PARKING, MapLayerDetailLevel.MINIMAL, 14.0)) }
    }

    @Test
    fun aPlaceSearchedOnTheMapIsFlownToAndMarked() {
        startToTheMap()
        compose.onNode(hasSetTextAction()).performTextInput("Dam")
        // The suggestion list fills asynchronously, so the test waits for a match before clicking
        // the first one.
        waitOnFrames { compose.onAllNodesWithText("Damstraat 2", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Damstraat 2", substring = true).onFirst().performClick()
        // The camera flies to the place, and its marker is the search layer's.
        waitOnFrames {
            val center = mapView.mapboxMap.cameraState.center
            val marker = mapView.mapboxMap.style?.getStyleLayerProperty("search_location_marker_layer", "visibility")?.value?.contents
            // A tolerance of 0.001 degrees lets the camera's floating-point position match the
            // place's coordinates.
            abs(center.latitude() - 52.3722) < 0.001 && abs(center.longitude() - 4.8950) < 0.001 && marker == "visible"
        }
    }

    @Test
    fun theMyLocationButtonFollowsTheUserWhoseFirstFixTheMapMovesToAndReturnsToIt() {
        startToTheMap()
        val locationManager = compose.activity.getSystemService(LocationManager::class.java)
        // The location is simulated before the button is pressed, so the first fix is already
        // there when following starts.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.0907; longitude = 5.1214 })
        // The zoom must be exactly 16 for the camera to count as returned.
        fun atUtrecht() = abs(mapView.mapboxMap.cameraState.center.latitude() - 52.0907) < 0.0001 && mapView.mapboxMap.cameraState.zoom == 16.0
        click(R.string.map_my_location)
        waitOnFrames(::atUtrecht)
        // Moving away at a different zoom shows that the second press brings the camera back to
        // the user, rather than it simply staying put.
        moveTo(Point.fromLngLat(4.6462, 52.3874), 12.0)
        click(R.string.map_my_location)
        waitOnFrames(::atUtrecht)
    }
}
