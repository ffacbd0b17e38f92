/*
 * Packs a branch number and four captured values into one two-argument function object, so the
 * composable callbacks below can share a single class. The secondary constructors place their
 * arguments into the slots first to fourth, sometimes in a different order than they take them.
 * Four of them fix the branch: 3, 5, 10 and 13; the others take it from the caller. invoke casts
 * the slots back to the types the chosen branch expects and makes one call, either to a composable
 * or, for branch 3, to a feedback handler. A slot filled in a different order than its branch
 * reads it fails with a cast error at call time, so a constructor and its branch must change
 * together.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import analytics.AnalyticsEvent
import app.analytics.logAnalyticsEvent
import app.camera.CameraController
import app.ui.ComposeUtils
import app.core3.MapHelpers
import app.charging2.ZalriVanDetails
import app.feedback.FeedbackLauncher
import app.feedback2.FeedbackItem
import app.feedbackflow.FeedbackFlow
import app.filters.FilterState
import app.fuel.compose.SharedUtils
import app.fuel.ui.FuelComposeUtils
import app.fueling.FuelingLocationWithProductPriceEntity
import app.layers.MapLayer
import app.location.SaveableLocation
import app.map.MapActions
import app.map.MapScreenKt
import app.map.MapViewModel
import app.map.StartParkingConfirmationData
import app.navigation.Navigator
import app.parking.ParkingZone
import app.places.PlaceDetails
import app.places.PlaceSource
import app.price.PriceRange
import app.style.ButtonStyle
import app.ui.ComposeUiHelpers
import app.util2.Buttons
import app.util2.ThemeColors
import app.util2.ThemeShapes
import app.util2.ThemeTypography
import app.util2.ViewHelpers
import app.util3.AppUtils
import app.util4.AppHelpers
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

/**
 * Lambda used by compose content. Each case is kept as a separate branch of
 * [caseIndex]; the other fields are the values captured at creation.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ContentLambda private constructor(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores style, content, modifier and onClick in slots one to four for branch 5, which hands
     * them on as onClick, modifier, style, content; the changed argument is not kept.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        style: ButtonStyle,
        content: ComposableLambda,
        changed: Int,
    ) : this(5, style, content, modifier, onClick)

    /**
     * Fills the slots for branch 10 as layer, feature, modifier, onDismiss, while FeatureCard
     * receives onDismiss before modifier.
     */
    constructor(
        layer: MapLayer,
        feature: Feature,
        onDismiss: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(10, layer, feature, modifier, onDismiss)

    /**
     * Used for branch 3, a plain callback rather than a composable, so it takes no changed
     * argument.
     */
    constructor(
        actions: MapActions,
        viewModel: MapViewModel,
        context: Context,
        launcher: FeedbackLauncher,
    ) : this(3, actions, viewModel, context, launcher)

    /**
     * Parameter order differs from slot order: arguments (a, f, s, t) are stored as first=a,
     * second=s, third=t, fourth=f, and caseIndex picks the branch.
     */
    constructor(
        first: Any?,
        fourth: () -> Unit,
        second: () -> Unit,
        third: Any?,
        changed: Int,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third, fourth)

    /**
     * Positional form: each argument goes to the slot of the same name and caseIndex picks the
     * branch.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third, fourth)

    /**
     * Swaps the first two arguments and puts point in third; branches 8 and 9 read a String from
     * first and a Point from third.
     */
    constructor(
        second: Any?,
        first: String,
        point: Point,
        fourth: Function<*>,
        changed: Int,
        caseIndex: Int,
    ) : this(caseIndex, first, second, point, fourth)

    /**
     * Stores title, text, modifier, action in slots one to four for branch 13, which passes the
     * modifier first.
     */
    constructor(
        modifier: Modifier,
        title: String,
        text: String,
        action: String,
        changed: Int,
    ) : this(13, title, text, modifier, action)

    /**
     * p1 is the Composer in every branch except 3. p2 is read only by branch 3, so the flags each
     * composable receives come from updateChangedFlags on a constant fixed for that branch, not
     * from the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(385)
                val modifier = third as Modifier
                val onClick = fourth as () -> Unit
                AppUtils.ActionRow(first as String, second as String, modifier, onClick, composer, changedFlags)
            }
            1 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                AppUtils.NavigationPanel(
                    first as Navigator,
                    second as SaveableLocation,
                    third as ZalriVanDetails,
                    fourth as MapViewModel,
                    composer,
                    changedFlags,
                )
            }
            2 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                val viewModel = third as MapViewModel
                val actions = fourth as MapActions
                MapScreenKt.MapContent(
                    first as CameraController,
                    second as MapView,
                    viewModel,
                    actions,
                    composer,
                    changedFlags,
                )
            }
            3 -> {
                val feedbackItem = p1 as FeedbackItem
                val positive = p2 as Boolean
                val actions = first as MapActions
                // The event is logged before either outcome, so each feedback callback records
                // exactly one event whether or not the prompt is shown.
                logAnalyticsEvent(actions.analytics, AnalyticsEvent.LOCATION_DETAILS_FEEDBACK_BUTTON)
                // Example: with positive=true and no pendingPrompt, only showRatingPrompt is set
                // in the view model state. With positive=true while a prompt is pending, or with
                // any positive=false, FeedbackFlow.start is called with the same Boolean.
                if (positive && (second as MapViewModel).currentState().pendingPrompt == null) {
                    val viewModel = second as MapViewModel
                    viewModel.setState(viewModel.currentState().copy(showRatingPrompt = true))
                } else {
                    FeedbackFlow.start(third as Context, feedbackItem, fourth as FeedbackLauncher, positive)
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(385)
                val viewModel = first as MapViewModel
                val content = third as ComposableLambda
                val onDismiss = fourth as () -> Unit
                SharedUtils.LocationDetailsSheet(
                    viewModel,
                    second as MapActions,
                    content,
                    onDismiss,
                    composer,
                    changedFlags,
                )
            }
            5 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(3505)
                val style = first as ButtonStyle
                val content = second as ComposableLambda
                Buttons.ActionButton(fourth as () -> Unit, third as Modifier, style, content, composer, changedFlags)
            }
            6 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(3073)
                val content = fourth as ComposableLambda
                ViewHelpers.ThemedContent(
                    first as ThemeColors,
                    second as ThemeShapes,
                    third as ThemeTypography,
                    content,
                    composer,
                    changedFlags,
                )
            }
            7 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                val point = third as Point
                val onClick = fourth as () -> Unit
                MapHelpers.PlaceMarkerInfo(
                    first as PlaceDetails,
                    second as PlaceSource,
                    point,
                    onClick,
                    composer,
                    changedFlags,
                )
            }
            8 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                val point = third as Point
                val onSelect = fourth as (Any?) -> Unit
                // NearbyList takes the list from second before the String from first, the reverse
                // of slot order.
                AppUtils.NearbyList(second as List<*>, first as String, point, onSelect, composer, changedFlags)
            }
            9 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                val point = third as Point
                val onClick = fourth as () -> Unit
                AppHelpers.FuelStationCard(
                    second as FuelingLocationWithProductPriceEntity,
                    first as String,
                    point,
                    onClick,
                    composer,
                    changedFlags,
                )
            }
            10 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                val feature = second as Feature
                val modifier = third as Modifier
                SharedUtils.FeatureCard(
                    first as MapLayer,
                    feature,
                    fourth as () -> Unit,
                    modifier,
                    composer,
                    changedFlags,
                )
            }
            11 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                // Arguments go out as data, fourth, second, third, so the fourth slot's lambda
                // precedes onCancel and onResult.
                val data = first as StartParkingConfirmationData
                val onCancel = second as () -> Unit
                val onResult = third as (Any?) -> Unit
                ComposeUiHelpers.StartParkingConfirmation(
                    data,
                    fourth as () -> Unit,
                    onCancel,
                    onResult,
                    composer,
                    changedFlags,
                )
            }
            12 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                val onSecondary = second as () -> Unit
                val modifier = third as Modifier
                // ParkingZoneCard receives the fourth slot's lambda before onSecondary from
                // second.
                MapHelpers.ParkingZoneCard(
                    first as ParkingZone,
                    fourth as () -> Unit,
                    onSecondary,
                    modifier,
                    composer,
                    changedFlags,
                )
            }
            13 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                val text = second as String
                val action = fourth as String
                FuelComposeUtils.InfoBanner(third as Modifier, first as String, text, action, composer, changedFlags)
            }
            else -> {
                // Reached for any caseIndex outside 0 to 13, not only 14, so an unknown index ends
                // up at these casts rather than being ignored.
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(1)
                val location = first as SaveableLocation
                val from = third as PriceRange
                val to = fourth as PriceRange
                ComposeUtils.LocationFilterPanel(location, second as FilterState, from, to, composer, changedFlags)
            }
        }
        // Returns Unit from every branch, including branch 3, so callers get no result back.
        return Unit
    }
}
