/*
 * Packs many small callbacks into one no-argument function object: id picks a branch of invoke,
 * and target and value are the two objects that branch captured, cast to the types it expects.
 * Most branches forward value to a callback held in target, start a coroutine on a scope, or hand
 * a destination to d_2.U, then return C_2.a. Branch 0 returns the a property of its O_2.v call,
 * branch 6 a path string, branch 11 true and branch 28 the result of i6.a_2.k. If an id is paired
 * with a target or value of another type, the ClassCastException only appears when invoke runs.
 */
package app.parking

import Ag.p_2
import Q8.I_2
import R9.E_2
import X.M3_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import X.s2_2
import Y.G_2
import Y.J_2
import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.viewModelScope
import cards.CardItem
import cards.CardsState
import carwash.CarwashLocation
import destinations.ConnectProductDestination
import app.navigation.FeedbackSubjectsDestination
import destinations.StartDestination
import dialogs.DialogController
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackItem
import app.feedback2.FeedbackSubject
import feedbacksubjects.FeedbackSubjectsModel
import io.ktor.utils.io.O_2
import app.presentation.injection.SaveLocationCoroutine
import locations.SavedLocationsViewModel
import map.FiltersOpenedCoroutine
import map.MapViewModel
import map.ParkingTransactionCoroutine
import map.SelectLocationCoroutine
import map.VehicleSelection
import mapscreen.MapScreenController
import nl.qualadex.one.presentation.filters.MapFiltersActivity
import app.location.LocationProduct
import places.LocationSuggestion
import app.location.SaveableLocation
import app.products.ProductsViewModel
import r9.C_2
import reveal.RevealCoroutine
import app.map.ui.MapShortcut
import signup.SignUpViewModel
import t0.s_2
import app.theme.AppColors
import app.ui3.AnalyticsLogger
import app.parking4.ParkingTransaction
import app.licenseplate.ContextUtilsKt
import account.model.Achievement
import account.model.Vehicle
import a0.*
import t0.g
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.runtime.MutableState

/**
 * The three fields are fixed at construction. Any id other than 0 through 28, negative ones
 * included, falls through to the last branch, which treats target as a callback and value as an
 * Achievement.
 */
class ActionLambda(
    val id: Int,
    val target: Any?,
    val value: Any?
) : F9.a_2 {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val which = GlobalScope
                val content = value as io.ktor.http.content.OutgoingContent
                // The SuspendRequestContinuation is built with no completion. It goes to O_2.v
                // together with GlobalScope and target as the coroutine context, and the a
                // property of that call's result is what this branch returns.
                val block = SuspendRequestContinuation(content, null)
                return O_2.v(which, target as kotlin.coroutines.CoroutineContext, block, 2).a
            }
            1 -> {
                val viewModel = target as SavedLocationsViewModel
                val saveableLocation = value as SaveableLocation
                val scope = viewModel.viewModelScope
                val dispatchers = Dispatchers.Default
                // Launched on the view model's scope with Dispatchers.IO, so the save is tied to the
                // view model's lifetime.
                E_2.z(scope, kotlinx.coroutines.Dispatchers.IO, null, SaveLocationCoroutine(viewModel, saveableLocation, null), 2)
                return C_2.a
            }
            2 -> {
                val callback = target as F9.c_2
                callback.invoke(value as ParkingTransaction)
                return C_2.a
            }
            3 -> {
                val destination = FeedbackSubjectsDestination.INSTANCE
                val keys: ArrayList<*>
                val model = value as FeedbackSubjectsModel
                // The category's ordinal chooses the subject keys: ordinals 0 and 1 share the
                // charger list, 2 to 5 each have their own list, and any larger ordinal throws
                // p_2. Every list ends with OTHER.
                when (model.uiState().category.ordinal) {
                    0, 1 -> {
                        keys = listOf("CHARGER_NOT_ACCESSIBLE", "LOCATION", "CARD_NOT_ACCEPTED", "PRICE", "AVAILABILITY", "CONNECTOR_TYPE", "OTHER")
                    }
                    2 -> {
                        keys = listOf("PRICE", "LOCATION", "OPENING_HOURS", "DETAILS", "OTHER")
                    }
                    3 -> {
                        keys = listOf("LOCATION", "PRICE", "OTHER")
                    }
                    4 -> {
                        keys = listOf("LOCATION", "OPENING_HOURS", "WASHING_METHOD", "OTHER")
                    }
                    5 -> {
                        keys = listOf("APP_INFORMATION", "ACCOUNT", "TIPS", "OTHER")
                    }
                    else -> throw p_2()
                }
                val checkedSubject = model.uiState().checkedSubject
                // Each key is mapped through M3_2(13), joined with the separator, wrapped in
                // square brackets and URL-encoded as a single path segment. For example, ordinal 3
                // builds the segment from the three keys LOCATION, PRICE and OTHER.
                val subjectParam = Uri.encode("[" + keys.joinToString("%2C", transform = M3_2(13)) + "]")
                val subject: String? = checkedSubject.name
                // After the screen name the route has two segments: the encoded key list, and the
                // checked subject's name or a fixed placeholder when the name is null. c3.e_2.d
                // receives the whole route, and its result goes with target to d_2.U.
                val feedbackRoute = c3.e_2.d("feedback_subjects_screen/$subjectParam/${subject ?: "%02null%03"}")
                com.bumptech.glide.d_2.U(target as c8.b_2, feedbackRoute)
                return C_2.a
            }
            4 -> {
                val sheetState = value as k8.q
                val revealAction = RevealCoroutine(sheetState, null)
                E_2.z(target as CoroutineScope, null, null, revealAction, 3)
                return C_2.a
            }
            5 -> {
                ContextUtilsKt.openLink(target as Context, value as String)
                return C_2.a
            }
            6 -> {
                // A path is extracted only when the target list has at least one element.
                if ((target as ArrayList<*>).isNotEmpty()) {
                    val url = value as I_2
                    val s = url.f
                    // Path starts at the first '/' after "<protocol>://"
                    val i = s.indexOf('/', url.h.a.length + 3)
                    if (i != -1) {
                        val j = s.indexOfAny(charArrayOf('?', '#'), i, false)
                        return if (j == -1) s.substring(i) else s.substring(i, j)
                    }
                }
                // An empty target list, or a URL with no '/' after the protocol prefix, yields the
                // empty string.
                return ""
            }
            7 -> {
                val dark = w5.a_2.h(value as MutableState<Any?>)
                val controller = target as Z4.a_2
                // When w5.a_2.h reports true for the state, the status bar and navigation bar
                // colors are set by two calls with Z4.c_2.b, the first passing false and the
                // second true. Otherwise a single Z4.a_2.c call with s_2.g and 12 is made.
                if (dark) {
                    val transform = Z4.c_2.b
                    controller.b(AppColors.statusBarColor, false, transform)
                    controller.a(AppColors.navigationBarColor, true, transform)
                } else {
                    Z4.a_2.c(controller, s_2.g, 12)
                }
                return C_2.a
            }
            8 -> {
                val screenController = target as MapScreenController
                // The map screen is dismissed before the start destination is handed to d_2.U.
                screenController.dismiss()
                com.bumptech.glide.d_2.U(value as c8.b_2, StartDestination.INSTANCE)
                return C_2.a
            }
            9 -> {
                val dialog = target as DialogController
                // The flag is set first, so any state the return action reads already reflects the
                // dismissal.
                dialog.setDismissed(true)
                val returnAction = value as F9.a_2
                returnAction.invoke()
                return C_2.a
            }
            10 -> {
                val location = value as CarwashLocation
                val onSend = target as F9.c_2
                val companion = FeedbackItem.Companion
                val address = location.address.format()
                // The item carries the location's id and name, its formatted address, the LOCATION
                // subject and the car-wash category. The third argument is empty and the last
                // three are null.
                val item = FeedbackItem(
                    location.id,
                    FeedbackSubject.LOCATION,
                    "",
                    address,
                    location.name,
                    FeedbackCategory.CARWASH_LOCATIONS,
                    null,
                    null,
                    null
                )
                onSend.invoke(item)
                return C_2.a
            }
            11 -> {
                val sheetState = target as SheetState
                // The sheet's confirm callback is read from e.e and asked whether moving to
                // PartiallyExpanded is allowed. Only when it answers true is s2_2 passed to E_2.z
                // with the scope in value.
                val confirmChange = sheetState.e.e as F9.c_2
                val shouldExpand = confirmChange.invoke(SheetValue.PartiallyExpanded) as Boolean
                if (shouldExpand) {
                    val expandAction = s2_2(sheetState, null)
                    E_2.z(value as CoroutineScope, null, null, expandAction, 3)
                }
                // This branch returns true whether or not the change was confirmed.
                return true
            }
            12 -> {
                val listener = target as J_2
                val manager = value as AccessibilityManager
                // The accessibility-state listener is always removed. The touch-exploration
                // listener is removed only if b is non-null. The listener in c is removed only on
                // API 33 or later when it is non-null, converted by N1.d_2.l and passed to G_2.b.
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.b
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.c
                    if (servicesListener != null) {
                        G_2.b(manager, N1.d_2.l(servicesListener))
                    }
                }
                return C_2.a
            }
            13 -> {
                val viewModel = target as MapViewModel
                // The selection is reset before the scan action runs.
                viewModel.resetSelection()
                val scanAction = value as F9.a_2
                scanAction.invoke()
                return C_2.a
            }
            14 -> {
                // The action runs only when a LocationProduct is present; a null target does
                // nothing.
                if ((target as LocationProduct?) != null) {
                    val visibleAction = value as F9.a_2
                    visibleAction.invoke()
                }
                return C_2.a
            }
            15 -> {
                val vehicleSelection = target as VehicleSelection
                val transaction = vehicleSelection.parkingTransaction
                // Without a parking transaction nothing is reported. Otherwise the transaction id
                // and the checked flag go to the two-argument callback.
                if (transaction != null) {
                    val checked = vehicleSelection.checked
                    val onVehicleSelected = value as Function2<Any?, Any?, Any?>
                    onVehicleSelected.invoke(transaction.id, checked)
                }
                return C_2.a
            }
            16 -> {
                val action = target as F9.c_2
                action.invoke(value as Vehicle)
                return C_2.a
            }
            17 -> {
                val ctx = target as Context
                // The filters activity is started from the target context first, and only then is
                // FiltersOpenedCoroutine passed to E_2.z on the view model's scope.
                val intent = Intent(ctx, MapFiltersActivity::class.java)
                ctx.startActivity(intent)
                val viewModel = value as MapViewModel
                E_2.z(viewModel.viewModelScope, null, null, FiltersOpenedCoroutine(viewModel, null), 3)
                return C_2.a
            }
            18 -> {
                val viewModel = target as MapViewModel
                val location = value as SaveableLocation
                val scope = viewModel.viewModelScope
                val dispatchers = Dispatchers.Default
                // This follows the same pattern as the saved-location branch: the view model's
                // scope, Dispatchers.IO and a SelectLocationCoroutine go to E_2.z.
                E_2.z(scope, kotlinx.coroutines.Dispatchers.IO, null, SelectLocationCoroutine(location, viewModel, null), 2)
                return C_2.a
            }
            19 -> {
                // A null zoom is ignored; otherwise it is passed to the callback in value.
                val zoom = target as Double?
                if (zoom != null) {
                    val cam = value as F9.c_2
                    cam.invoke(zoom)
                }
                return C_2.a
            }
            20 -> {
                val viewModel = target as MapViewModel
                val transaction = value as ParkingTransaction
                val scope = viewModel.viewModelScope
                val dispatchers = Dispatchers.Default
                E_2.z(scope, kotlinx.coroutines.Dispatchers.IO, null, ParkingTransactionCoroutine(viewModel, transaction, null), 2)
                return C_2.a
            }
            21 -> {
                val flag = value as Boolean
                val sink = target as F9.c_2
                // The callback receives the inverse of value, so true becomes false and false
                // becomes true.
                val negated = !flag
                sink.invoke(negated)
                return C_2.a
            }
            22 -> {
                val callback = target as F9.c_2
                val shortcut = value as MapShortcut
                callback.invoke(shortcut)
                return C_2.a
            }
            23 -> {
                val callback = target as F9.c_2
                val suggestion = value as LocationSuggestion
                callback.invoke(suggestion)
                return C_2.a
            }
            24 -> {
                val viewModel = target as SignUpViewModel
                val event = AnalyticsEvent.MY_MKB_SIGN_UP_BUTTON
                // The sign-up event is logged before the link read from the string resource is
                // opened.
                AnalyticsLogger.logEvent(viewModel.analytics, event)
                val ctx = value as Context
                val link = ctx.getString(2131952656)
                ContextUtilsKt.openLink(ctx, link)
                return C_2.a
            }
            25 -> {
                val viewModel = target as ProductsViewModel
                val event = AnalyticsEvent.PRODUCTS_CONNECT_PRODUCT_BUTTON
                AnalyticsLogger.logEvent(viewModel.analytics, event)
                com.bumptech.glide.d_2.U(value as c8.b_2, ConnectProductDestination.INSTANCE)
                return C_2.a
            }
            26 -> {
                // Only the id of the card returned by selected() is passed on, not the card
                // itself.
                val cardId = (value as CardsState).cards.selected().id
                val callback = target as F9.c_2
                callback.invoke(cardId)
                return C_2.a
            }
            27 -> {
                val callback = target as F9.c_2
                val card = value as CardItem
                callback.invoke(card)
                return C_2.a
            }
            28 -> {
                val kind = na.c_2.d
                val typeParameters = arrayOf<SerialDescriptor>()
                val serializer = value as la.f_2
                val builder = la.e_2(serializer, 0)
                // The branch returns the result of i6.a_2.k, built from target as a string,
                // na.c_2.d, an empty SerialDescriptor array and an la.e_2 wrapping the la.f_2 in
                // value.
                return i6.a_2.k(target as String, kind, typeParameters, builder)
            }
            else -> {
                val callback = target as F9.c_2
                val achievement = value as Achievement
                callback.invoke(achievement)
                return C_2.a
            }
        }
    }
}
