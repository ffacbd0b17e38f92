/*
 * Top-level helpers for a Compose and Android UI layer: composable-style functions, theme
 * attribute lookups, a VehicleDto to Vehicle mapping, time unit conversion, WorkDatabase and
 * scheduler setup, string and byte formatting, view tag lookup and a cached vector icon. Each
 * composable-style function casts its composer to a0.q and folds each argument's comparison into a
 * dirty mask. It calls q.R() instead of building content when the mask test passes and q.B() is
 * true. At the end it stores into scope.d, taken from q.t(), an object built from its arguments.
 * setTaggedHolder and findViewHolder share one view tag key, and visibilityOff fills the
 * visibilityOffIcon cache.
 */
package app.ui.util

import androidx.compose.animation.core.tween
import B.H0_2
import B.K_2
import B.T0_2
import B.w0_2

import F.r0_2

import J.h0_2

import J0.f0_2

import K.N_2

import O.N0
import O.v0_2

import T.V0_2

import W0.M_2

import X.D3_2
import X.L3_2
import X.z1_2

import a0.*

import android.content.Context
import android.util.TypedValue
import android.view.View

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.X_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService

import com.mapbox.geojson.Point

import components.ButtonVariant
import components.LabelSize
import info.InfoViewModel
import model.AreaManager
import model.EndPointOfSale
import model.PointOfSale
import model.ReturnToCompanyPrice
import model.Vehicle
import model.VehiclePosition
import model.VehicleState
import remote.VehicleDto
import app.theme.AppColors
import theme.AppTypography

import t0.J_2
import t0.P_2

import v2.I_2
import W0.a
import t0.b
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import m0.compose
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.derivedStateOf

@JvmField
var startTimeNanos: Long = 0L

@JvmField
var endTimeNanos: Long = 0L

@JvmField
var elapsedNanos: Long = 0L

@JvmField
var lastUpdateNanos: Long = 0L

@JvmField
var totalNanos: Long = 0L

@JvmField
var retryCount: Int = 0

@JvmField
var attemptCount: Int = 0

@JvmField
var deadlineMillis: Long = 0L

const val ZERO: Int = 0

// Cache for the icon built by visibilityOff().
@JvmField
var visibilityOffIcon: z0.e_2? = null

/**
 * The start mode is fixed to CoroutineStart.DEFAULT; context and block go unchanged to T2.q, and
 * that result is passed to hd.w_2.x and returned.
 */
fun buildContextScope(context: kotlin.coroutines.CoroutineContext, block: Function2<Any?, Any?, Any?>): o1.k {
    val start = CoroutineStart.DEFAULT
    return hd.w_2.x(T2.q(context, start, block))
}

/**
 * Builds one Y4.f_2 per string in items, each given the context and the activity from c3.e_2.C,
 * wires a launcher to each, and returns one Y4.c_2 over the whole list with its own launcher. The
 * list, each callback and the Y4.c_2 are stored with q.i0 and taken from q.L() on later calls
 * unless their key tests as changed.
 */
fun composeItemList(items: List<String>, composer: a0.l_2): Y4.c_2 {
    val q = composer as a0.q
    q.Y(-57132327)
    val onPermissionsResult = Y4.a_2.e
    q.Y(-2044770427)
    q.Y(992349447)
    val context = q.k(LocalContext) as Context
    val activity = c3.e_2.C(context)
    q.Y(-1458104306)
    // A new list is built only when q.g(items) is true or q.L() returned the a0.k.a marker, with
    // s9.p_2.E(items, 10) as its capacity; otherwise the value from q.L() is cast and used, so
    // equal items keep the same state objects.
    val itemsChanged = q.g(items)
    var remembered = q.L()
    val empty = a0.k.a
    if (itemsChanged || remembered === empty) {
        val created = ArrayList<Y4.f_2>(s9.p_2.E(items, 10))
        remembered = created
        for (permission in items) {
            created.add(Y4.f_2(permission, context, activity))
        }
        q.i0(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val states = remembered as List<Y4.f_2>
    q.p(false)
    // Runs once per state in list order; each pass has its own bracket opened by q.V with state.a,
    // so the callback T0.l_2(4, state) is rebuilt only when that state itself tests changed or on
    // the marker.
    for (state in states) {
        q.V(-1458104076, state.a)
        val contract = X_2(2)
        q.Y(-1458103836)
        val stateChanged = q.g(state)
        var callback = q.L()
        if (stateChanged || callback === empty) {
            callback = T0.l_2(4, state)
            q.i0(callback)
        }
        @Suppress("UNCHECKED_CAST")
        val onResult = callback as Function1<Any?, Any?>
        q.p(false)
        val launcher = com.bumptech.glide.c_2.D(contract, onResult, q, 8)
        // a0.b_2.c gets the launcher plus a Y4.e_2 built from the same state and launcher, which
        // ties each state to the launcher created in the same pass.
        a0.b_2.c(launcher, Y4.e_2(state, launcher, 0), q)
        q.p(false)
    }
    q.p(false)
    c3.e_2.l(states, q, 8)
    q.Y(-1585748799)
    val itemsChanged1 = q.g(items)
    var rememberedState = q.L()
    // The combined Y4.c_2 is keyed on items again rather than on states, so it is rebuilt on
    // exactly the calls that rebuild the list above.
    if (itemsChanged1 || rememberedState === empty) {
        rememberedState = Y4.c_2(states)
        q.i0(rememberedState)
    }
    val multipleState = rememberedState as Y4.c_2
    q.p(false)
    val multipleContract = X_2(1)
    q.Y(-1585748493)
    // Kotlin's or on Booleans does not short-circuit, so both q.g(multipleState) and
    // q.i(onPermissionsResult) are evaluated on every call.
    val callbackChanged = q.g(multipleState) or q.i(onPermissionsResult)
    var multipleCallback = q.L()
    if (callbackChanged || multipleCallback === empty) {
        multipleCallback = N0(8, multipleState, onPermissionsResult)
        q.i0(multipleCallback)
    }
    @Suppress("UNCHECKED_CAST")
    val onMultipleResult = multipleCallback as Function1<Any?, Any?>
    q.p(false)
    val multipleLauncher = com.bumptech.glide.c_2.D(multipleContract, onMultipleResult, q, 8)
    // N0(7, ...) takes the launcher created on the line above, so that launcher must exist before
    // this call is made.
    a0.b_2.d(multipleState, multipleLauncher, N0(7, multipleState, multipleLauncher), q)
    q.p(false)
    q.p(false)
    // The returned object is the same instance given to N0(8, ...) and a0.b_2.d.
    return multipleState
}

/**
 * Resolves attr in the context's theme with references followed (third argument true) into a fresh
 * TypedValue; returns null when the theme has no value, leaving each caller to pick its own
 * fallback or error.
 */
fun resolveAttribute2(context: Context, attr: Int): TypedValue? {
    val tmp = TypedValue()
    return if (context.theme.resolveAttribute(attr, tmp, true)) tmp else null
}

fun getBooleanAttribute(context: Context, attr: Int, fallback: Boolean): Boolean {
    val value = resolveAttribute2(context, attr)
    // Only a resolved value whose type is 18 is read as a boolean, with any nonzero data meaning
    // true; a missing attribute or one of another type yields fallback unchanged.
    return if (value != null && value.type == 18) {
        value.data != 0
    } else {
        fallback
    }
}

/**
 * Unlike getBooleanAttribute there is no fallback: a missing attribute throws
 * IllegalArgumentException naming message and the attribute's resource name. getResourceName
 * itself throws Resources.NotFoundException if attr is not a valid resource id.
 */
fun requireAttribute(context: Context, attr: Int, message: String): TypedValue {
    return resolveAttribute2(context, attr) ?: run {
        val text = String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", message, context.resources.getResourceName(attr))
        throw IllegalArgumentException(text)
    }
}

/**
 * Stores obj under the tag key that findViewHolder reads, so a lookup starting at this view or one
 * reached from it through D6.b_2.K returns obj; passing null leaves a null tag, and findViewHolder
 * then keeps searching.
 */
fun setTaggedHolder(view: View, obj: C2.h_2?) {
    view.setTag(2131362397, obj)
}

/**
 * Nested position, area manager and points of sale become their own model objects, the state
 * string becomes a VehicleState, and two numeric strings are parsed. The remaining DTO fields pass
 * through unchanged, in the order Vehicle's constructor takes them.
 */
fun toDomainModel(dto: VehicleDto): Vehicle {
    val position = dto.position
    val vehiclePos = VehiclePosition(
        position.latitude,
        position.longitude,
        position.altitude,
        position.yawAngle
    )
    val areaManager = dto.areaManager
    val areaMgr = AreaManager(
        areaManager.name,
        areaManager.id,
        areaManager.contact
    )
    val startPointOfSale = dto.startPointOfSale
    val startSale = PointOfSale(
        startPointOfSale.name,
        startPointOfSale.address
    )
    val endSale = EndPointOfSale(
        dto.endPointOfSale.name
    )
    // firstOrNull scans VehicleState.entries in declaration order for a value equal to dto.state;
    // a null or unknown state gives VehicleState.UNKNOWN instead of throwing, and if two entries
    // shared a value the first would win.
    val status = VehicleState.entries.firstOrNull { it.value == dto.state } ?: VehicleState.UNKNOWN
    // A null parkingCost stays null; otherwise Double.parseDouble trims surrounding whitespace and
    // parses, so "12.5" gives 12.5 while "12,5" throws NumberFormatException and fails the whole
    // mapping.
    val parkingCost = dto.parkingCost?.let(java.lang.Double::parseDouble)
    val isFinalized = dto.isFinalized ?: false
    // The price object exists only when the DTO has a policy, and then its priceForStartedOneHour
    // string must parse as a double or the mapping throws NumberFormatException.
    val priceReturnToCompanyPolicies = dto.priceReturnToCompanyPolicies?.let {
        ReturnToCompanyPrice(java.lang.Double.parseDouble(it.priceForStartedOneHour))
    }
    return Vehicle(
        dto.id,
        vehiclePos,
        areaMgr,
        startSale,
        endSale,
        status,
        dto.availableSinceWhen,
        dto.parkingEndAt,
        dto.activeInPaymentZoneSince,
        dto.areaArrivalReturnToCompanyTagList,
        parkingCost,
        dto.isDeleted,
        dto.dashboardDeepLink,
        dto.areaArrivalPrivateMessagesEnabled,
        isFinalized,
        priceReturnToCompanyPolicies
    )
}

/**
 * Takes a bounds value from f0_2.e(rect), maps two corners of it through rect.d, and unpacks the
 * two packed results into the four floats of s0.c_2 in the order first x, first y, second x,
 * second y.
 */
fun toComposeRect(rect: J0.u_2): s0.c_2 {
    val bounds = f0_2.e(rect)
    val topLeft = rect.d(bounds.d())
    // Packs bounds.c and bounds.d into one Long: raw float bits of the first in the upper 32 bits
    // and of the second in the lower 32. The 0xffffffffL mask matters because toLong sign-extends,
    // so a negative second float would otherwise fill the upper half with ones.
    val bottomRight = rect.d(
        (java.lang.Float.floatToRawIntBits(bounds.c).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(bounds.d).toLong() and 0xffffffffL)
    )
    // Unpacking mirrors the packing: shr 32 then toInt gives the upper float's bits, and masking
    // then toInt gives the lower; a Long packed from 3.0f and -1.0f yields 3.0f and -1.0f again.
    return s0.c_2(
        java.lang.Float.intBitsToFloat((topLeft shr 32).toInt()),
        java.lang.Float.intBitsToFloat((topLeft and 0xffffffffL).toInt()),
        java.lang.Float.intBitsToFloat((bottomRight shr 32).toInt()),
        java.lang.Float.intBitsToFloat((bottomRight and 0xffffffffL).toInt())
    )
}

/**
 * Wraps children in a content lambda built from H0_2 with the resolved style and modifier and
 * hands it to e7.s_2.c. Bit 1 of defaults replaces modifier with m0.p_2.a and bit 2 replaces style
 * with null; scope.d then receives those replaced values, not the arguments.
 */
fun SectionContent(
    modifier: m0.s_2?,
    style: e7.G_2?,
    children: Function3<Any?, Any?, Any?, Any?>,
    composer: a0.l_2,
    changed: Int,
    defaults: Int
) {
    var currentModifier = modifier
    var currentStyle = style
    val q = composer as a0.q
    q.Z(904397596)
    val modifierDefault = defaults and 1
    // Each parameter has a 3-bit slot: modifier in bits 1-3 (mask 0xe), style in bits 4-6 (0x70),
    // children in bits 7-9 (0x380). A default sets the fixed value 6 (0x30 for style), bits the
    // caller already set are kept, and otherwise a true comparison adds 4, 32 or 256 and a false
    // one 2, 16 or 128.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (q.g(currentModifier)) 4 else 2) or changed
    } else {
        changed
    }
    val styleDefault = defaults and 2
    if (styleDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (q.g(currentStyle)) 32 else 16)
    }
    val checked = if ((changed and 0x380) == 0) dirty or (if (q.i(children)) 256 else 128) else dirty
    // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128, so content is skipped only
    // when bit 0 is clear and every slot has its low value set and its top bit clear. For example
    // a true q.g(style) adds 32 but leaves bit 4 clear, so the test fails and content is rebuilt.
    if ((checked and 0x2db) == 146 && q.B()) {
        q.R()
    } else {
        if (modifierDefault != 0) {
            currentModifier = m0.p_2.a
        }
        if (styleDefault != 0) {
            currentStyle = null
        }
        e7.s_2.c(i0.d_2.b(q, 1593588327, H0_2(currentStyle, currentModifier, children, 6)), q, 6)
    }
    // When q.t() returns null nothing is stored; otherwise scope.d gets F.u_2 with the resolved
    // modifier and style plus the original changed and defaults.
    val scope = q.t()
    if (scope != null) {
        scope.d = F.u_2(currentModifier, currentStyle, children, changed, defaults, 4)
    }
}

/**
 * Shows content built from Gd.e_2(receiver, items, 1) through androidx.compose.animation.b_2.c
 * driven by visible, with enter and exit values from x.A_2.l and x.A_2.n over the functions
 * Fa.k(15) and Fa.k(16).
 */
fun SwitchRow(receiver: k8.l_2, visible: Boolean, items: List<*>, composer: a0.l_2, changed: Int) {
    val q = composer as a0.q
    q.Z(-7408280)
    // Same slot scheme as SectionContent: receiver in bits 1-3, visible in bits 4-6 via q.h, items
    // in bits 7-9 via q.i; the skip test 0x93 against 146 needs bit 0 clear and the low value 2,
    // 16 and 128 in each slot.
    var dirty = if ((changed and 6) == 0) (if (q.g(receiver)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (q.h(visible)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (q.i(items)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && q.B()) {
        q.R()
    } else {
        q.X(1849434622)
        // The enter function is created only when q.L() returns the a0.k.a marker, with no key, so
        // it is not rebuilt when receiver, visible or items change; the exit function follows the
        // same rule.
        var enterOffset = q.L()
        val empty = a0.k.a
        if (enterOffset === empty) {
            enterOffset = Fa.k(15)
            q.i0(enterOffset)
        }
        @Suppress("UNCHECKED_CAST")
        val enterOffsetFn = enterOffset as Function1<Any?, Any?>
        q.p(false)
        val enter = x.A_2.l(enterOffsetFn, 1)
        q.X(1849434622)
        var exitOffset = q.L()
        if (exitOffset === empty) {
            exitOffset = Fa.k(16)
            q.i0(exitOffset)
        }
        @Suppress("UNCHECKED_CAST")
        val exitOffsetFn = exitOffset as Function1<Any?, Any?>
        q.p(false)
        // dirty shr 3 and 0xe moves visible's slot from bits 4-6 down to bits 1-3, so 32 becomes 4
        // and 16 becomes 2, and the constant 0x30d80 is ORed in; 18 is passed as the last
        // argument.
        androidx.compose.animation.b_2.c(
            visible, null, enter, x.A_2.n(exitOffsetFn, 1), null,
            i0.d_2.e(-1588181952, Gd.e_2(receiver, items, 1), q), q, dirty shr 3 and 0xe or 0x30d80, 18
        )
    }
    val scope = q.t()
    if (scope != null) {
        scope.d = Gd.d_2(receiver, visible, items, changed, 0)
    }
}

/**
 * Calls i6.b_2.d with fixed resource ids, a dismiss callback tied to the navigator and confirm and
 * event handlers tied to an InfoViewModel, and calls navigator.b when the model's state asks for
 * it. The model is the viewModel argument when it is kept, or else is created through app.ui.C_2.q
 * from the current ViewModelStoreOwner.
 */
fun ViewModelSection(navigator: d8.f_2, viewModel: InfoViewModel?, composer: a0.l_2, changed: Int) {
    val q = composer as a0.q
    q.Z(2129454102)
    var model: InfoViewModel?
    if ((((if (q.i(navigator)) 4 else 2) or changed or 0x10) and 0x13) == 18 && q.B()) {
        q.R()
        model = viewModel
    } else {
        q.T()
        // With bit 0 of changed set and q.z() false, the passed viewModel is kept; in every other
        // case a model comes from the owner and the parameter's value is not used.
        if ((changed and 1) != 0 && !q.z()) {
            q.R()
            model = viewModel
        } else {
            q.Y(1890788296)
            // m2.a_2.a(q) returning null raises IllegalStateException, so a ViewModelStoreOwner
            // has to be present whenever the argument is not kept.
            val owner = m2.a_2.a(q)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val koinScope = v9.g_2.B(owner, q)
            q.Y(1729797275)
            // Extras come from the owner only when it is an androidx.lifecycle.HasDefaultViewModelProviderFactory; otherwise
            // l2.a_2.b is used.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.getDefaultViewModelCreationExtras() else l2.a_2.b
            val created = app.ui.C_2.q(InfoViewModel::class.java, owner, koinScope, extras, q)
            q.p(false)
            q.p(false)
            model = created as InfoViewModel
        }
        q.q()
        val current = model!!
        q.X(1849434622)
        var navigated = q.L()
        if (navigated === a0.k.a) {
            navigated = BooleanArray(1)
            q.i0(navigated)
        }
        // A one-element BooleanArray serves as a mutable flag: it is created once, on the a0.k.a
        // marker, and then written in place, so the writes below never go through q.i0.
        val navigatedFlag = navigated as BooleanArray
        q.p(false)
        // This runs during composition, so a remembered flag limits navigator.b to one call each
        // time shouldNavigate becomes true.
        if (current.state.shouldNavigate) {
            if (!navigatedFlag[0]) {
                navigatedFlag[0] = true
                navigator.b(current.state.destination)
            }
        } else {
            // Resetting here is what re-arms the flag: without it the flag would stay true after
            // the first navigation and navigator.b would not be called again when shouldNavigate
            // next turns true.
            navigatedFlag[0] = false
        }
        val iconResId: Int? = 2131230900
        q.X(5004770)
        val navigatorChanged = q.i(navigator)
        var dismiss = q.L()
        val empty = a0.k.a
        // The dismiss callback is rebuilt when q.i(navigator) is true or on the marker, while the
        // confirm and event handlers below are keyed on the model, so a new navigator alone leaves
        // those two as they were.
        if (navigatorChanged || dismiss === empty) {
            dismiss = Hc.a_2(navigator, 0)
            q.i0(dismiss)
        }
        @Suppress("UNCHECKED_CAST")
        val onDismiss = dismiss as Function0<Any?>
        q.p(false)
        val confirmTextResId: Int? = 2131951701
        q.X(5004770)
        val modelChanged = q.i(current)
        var confirm = q.L()
        if (modelChanged || confirm === empty) {
            confirm = C2.f_2(8, current)
            q.i0(confirm)
        }
        @Suppress("UNCHECKED_CAST")
        val onConfirm = confirm as Function0<Any?>
        q.p(false)
        q.X(5004770)
        val modelChanged1 = q.i(current)
        var handler = q.L()
        if (modelChanged1 || handler === empty) {
            handler = C8.a_2(14, current)
            q.i0(handler)
        }
        @Suppress("UNCHECKED_CAST")
        val onEvent = handler as Function1<Any?, Any?>
        q.p(false)
        i6.b_2.d(
            2131951840, iconResId, onDismiss, null, null, 0L, confirmTextResId, null, onConfirm, null, false, false,
            null, null, null, false, null, null, null, null, onEvent, q, 0, 0, 1048248
        )
    }
    val scope = q.t()
    if (scope != null) {
        // The stored object gets the resolved model, which is the created one rather than the
        // viewModel argument after a lookup.
        scope.d = Fc.p_2(changed, 10, navigator, model)
    }
}

/**
 * Hosts the view from c7.f_2.e through androidx.compose.ui.viewinterop.b_2.b, with an update
 * function built from factory; the string is the only input compared.
 */
fun AndroidViewHost(factory: String, composer: a0.l_2, changed: Int) {
    val q = composer as a0.q
    q.Z(2030918738)
    // Skips when bit 1 is set and bits 0 and 3 are clear (mask 0xb, target 2); a false
    // q.g(factory) adds that 2, while a true one adds 4 and leaves bit 1 to changed.
    if ((((if (q.g(factory)) 4 else 2) or changed) and 0xb) == 2 && q.B()) {
        q.R()
    } else {
        val viewFactory = c7.f_2.e
        q.Y(184847994)
        val factoryChanged = q.g(factory)
        var update = q.L()
        // V0_2(factory, 2) is rebuilt only when q.g(factory) is true or on the a0.k.a marker, so
        // an unchanged string keeps the earlier update function.
        if (factoryChanged || update === a0.k.a) {
            update = V0_2(factory, 2)
            q.i0(update)
        }
        @Suppress("UNCHECKED_CAST")
        val onUpdate = update as Function1<Any?, Any?>
        q.p(false)
        androidx.compose.ui.viewinterop.b_2.b(viewFactory, null, onUpdate, q, 6, 2)
    }
    val scope = q.t()
    if (scope != null) {
        scope.d = T0_2(changed, 15, factory)
    }
}

/**
 * Starts from fixed defaults (a true, b 8388691, the four floats 4.0f) and lets block overwrite
 * any of them before the fields are copied into N7.b_2. The constructor takes them as c, d, e, f,
 * b, a, not in assignment order, so editing either list shifts which value lands where.
 */
fun buildPaddingConfig(block: Function1<N7.a_2, Any?>): N7.b_2 {
    val a = N7.a_2()
    a.a = true
    a.b = 8388691
    a.c = 4.0f
    a.d = 4.0f
    a.e = 4.0f
    a.f = 4.0f
    block.invoke(a)
    return N7.b_2(a.c, a.d, a.e, a.f, a.b, a.a)
}

/**
 * Animates a rotation with expanded and passes it, the item list (shortened by one when
 * collapsed), the click callback, the density and an interaction source to Vc.o_2; that content
 * goes to c_2.l with the flags 48 and 1.
 */
fun DropdownMenu(
    items: ArrayList<*>,
    expanded: Boolean,
    onDropdownClick: Function0<Any?>,
    composer: a0.l_2,
    changed: Int
) {
    val q = composer as a0.q
    q.Z(454067705)
    var dirty = if ((changed and 6) == 0) (if (q.i(items)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (q.h(expanded)) 32 else 16)
    }
    val checked = if ((changed and 0x180) == 0) dirty or (if (q.i(onDropdownClick)) 256 else 128) else dirty
    // Skip test as in SwitchRow: mask 0x93 against 146 needs bit 0 clear and the low value in the
    // items, expanded and onDropdownClick slots.
    if ((checked and 0x93) == 146 && q.B()) {
        q.R()
    } else {
        val density = q.k(LocalDensity) as androidx.compose.ui.unit.Density
        // The target is 180 when expanded and 360 when collapsed, animated with tween(300).
        val rotation = y.h_2.b(if (expanded) 180.0f else 360.0f, tween(300), "", null, q, 3120, 20)
        q.X(1849434622)
        val remembered = q.L()
        // The interaction source comes from te.b_2.h(q) only when q.L() is the a0.k.a marker;
        // otherwise the value from q.L() is cast and used.
        val interactionSource = (if (remembered === a0.k.a) te.b_2.h(q) else remembered) as MutableInteractionSource
        q.p(false)
        // visibleItems is a holder whose field a is set before the holder itself is passed to
        // Vc.o_2, so the list choice below must be made before that call.
        val visibleItems = kotlin.jvm.internal.x_2()
        visibleItems.a = items
        // When collapsed, the list passed on comes from items.take(items.size - 1) instead of
        // items.
        if (!expanded) {
            // items.take(-1) throws IllegalArgumentException, so an empty items list must not
            // reach this line while expanded is false; with 3 items the collapsed view gets the
            // first 2.
            visibleItems.a = items.take(items.size - 1)
        }
        com.bumptech.glide.c_2.l(
            null,
            i0.d_2.e(1014257423, Vc.o_2(interactionSource, onDropdownClick, rotation, visibleItems, expanded, density), q),
            q, 48, 1
        )
    }
    val scope = q.t()
    if (scope != null) {
        // Stores the same Gd.d_2 type that SwitchRow uses, here with selector 2 instead of 0.
        scope.d = Gd.d_2(items, expanded, onDropdownClick, changed, 2)
    }
}

/**
 * Shows content built by app.map.ui.F_2 through androidx.compose.animation.b_2.c driven by
 * visible, passing every list, flag and callback into F_2 along with a list state from H.G_2.a(0,
 * 3, q) and the computed showResults flag.
 */
fun SearchResults(
    visible: Boolean,
    searchQuery: String,
    geocodingSearchFeatures: List<*>,
    parkingPointOfSaleList: List<*>,
    placeSearchResultWithRelationsList: List<*>,
    point: Point?,
    onGeocodingSearchFeatureSearchItemClick: Function1<Any?, Any?>,
    onLocationSearchItemClick: Function1<Any?, Any?>,
    onDeleteSearchItemClick: Function1<Any?, Any?>,
    isGeocodingSearchFeaturesExpanded: Boolean,
    onToggleIsGeocodingSearchFeaturesExpanded: Function1<Any?, Any?>,
    isParkingPointOfSaleLocationWithParkingZoneListExpanded: Boolean,
    onToggleIsParkingPointOfSaleLocationWithParkingZoneListExpanded: Function1<Any?, Any?>,
    onLogSearchItemEvent: Function1<Any?, Any?>,
    onLogPlaceSearchResultItemEvent: Function1<Any?, Any?>,
    composer: a0.l_2,
    changed: Int
) {
    val q = composer as a0.q
    q.Z(945475819)
    // Every q.h, q.g and q.i result is ORed into changed without first checking whether the caller
    // already set that slot, so all fifteen comparisons run on every call.
    val dirty = changed or (if (q.h(visible)) 4 else 2) or (if (q.g(searchQuery)) 32 else 16)
    val dirty1 = dirty or (if (q.i(geocodingSearchFeatures)) 256 else 128)
    val dirty2 = dirty1 or (if (q.i(parkingPointOfSaleList)) 2048 else 1024)
    val dirty3 = dirty2 or (if (q.i(placeSearchResultWithRelationsList)) 16384 else 8192) or
        (if (q.i(point)) 131072 else 65536) or
        (if (q.i(onGeocodingSearchFeatureSearchItemClick)) 1048576 else 524288) or
        (if (q.i(onLocationSearchItemClick)) 8388608 else 4194304) or
        (if (q.i(onDeleteSearchItemClick)) 67108864 else 33554432) or
        (if (q.h(isGeocodingSearchFeaturesExpanded)) 536870912 else 268435456)
    val dirtyExtra = (if (q.i(onToggleIsGeocodingSearchFeaturesExpanded)) 4 else 2) or
        (if (q.h(isParkingPointOfSaleLocationWithParkingZoneListExpanded)) 32 else 16) or
        (if (q.i(onToggleIsParkingPointOfSaleLocationWithParkingZoneListExpanded)) 256 else 128) or
        (if (q.i(onLogSearchItemEvent)) 2048 else 1024) or
        (if (q.i(onLogPlaceSearchResultItemEvent)) 16384 else 8192)
    // 306783378 is 0x12492492, the low value 2 in each of ten 3-bit slots from bit 1, and 9362
    // (0x2492) the same for five slots. Content is skipped only when each of the fifteen slots has
    // its low bit set (from a false comparison or from changed), the high bits are clear, bit 0 of
    // changed is clear, and q.B() is true.
    if ((dirty3 and 0x12492493) == 306783378 && (dirtyExtra and 0x2493) == 9362 && q.B()) {
        q.R()
    } else {
        var showResults = false
        // The list state is created on every full pass and handed to F_2 together with
        // showResults, so scrolling state and visibility reach the content together.
        val listState = H.G_2.a(0, 3, q)
        // Results show for a query that fails isBlank or when place results exist. An empty
        // query can still show saved places.
        if (!searchQuery.isBlank() || !placeSearchResultWithRelationsList.isEmpty()) {
            showResults = true
        }
        androidx.compose.animation.b_2.c(
            visible, null, x.A_2.e(null, 3), x.A_2.f(null, 3), null,
            i0.d_2.e(
                -837130477,
                app.map.ui.F_2(
                    showResults, listState, searchQuery, geocodingSearchFeatures, isGeocodingSearchFeaturesExpanded,
                    onToggleIsGeocodingSearchFeaturesExpanded, point, onGeocodingSearchFeatureSearchItemClick,
                    onLogSearchItemEvent, parkingPointOfSaleList, isParkingPointOfSaleLocationWithParkingZoneListExpanded,
                    onToggleIsParkingPointOfSaleLocationWithParkingZoneListExpanded, onLocationSearchItemClick,
                    placeSearchResultWithRelationsList, onLogPlaceSearchResultItemEvent, onDeleteSearchItemClick
                ),
                q
            ),
            q, dirty3 and 0xe or 0x30d80, 18
        )
    }
    val scope = q.t()
    if (scope != null) {
        scope.d = cd.y_2(
            visible, searchQuery, geocodingSearchFeatures, parkingPointOfSaleList,
            placeSearchResultWithRelationsList, point, onGeocodingSearchFeatureSearchItemClick,
            onLocationSearchItemClick, onDeleteSearchItemClick, isGeocodingSearchFeaturesExpanded,
            onToggleIsGeocodingSearchFeaturesExpanded, isParkingPointOfSaleLocationWithParkingZoneListExpanded,
            onToggleIsParkingPointOfSaleLocationWithParkingZoneListExpanded, onLogSearchItemEvent,
            onLogPlaceSearchResultItemEvent, changed
        )
    }
}

/**
 * Lays out a clipped, surface-coloured row holding a weighted column (title string, a 12 gap, a
 * PrimarySmall button calling onButtonClick) and a cropped image. Each layout node repeats one
 * sequence: q.b0(), then q.l(constructor) or q.l0() depending on q.O, then the L0.i_2 setters for
 * measure policy, locals, the hash check and the modifier.
 */
fun ButtonSection(changed: Int, onButtonClick: Function0<Any?>, composer: a0.l_2, modifier: m0.s_2) {
    val q = composer as a0.q
    q.Z(1183086854)
    val dirty = (if (q.g(modifier)) 4 else 2) or changed or (if (q.i(onButtonClick)) 32 else 16)
    // 0x13 keeps bits 0, 1 and 4; 18 needs the low values from a false q.g(modifier) (2) and a
    // false q.i(onButtonClick) (16), unless changed supplies those bits, with bit 0 clear.
    if ((dirty and 0x13) == 18 && q.B()) {
        q.R()
    } else {
        val centerVertically = m0.c_2.k
        val rowModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f).clip(N.e_2.a(8)),
            AppColors.surface, J_2.a
        )
        val rowPolicy = r0_2.a(F.k.a, centerVertically, q, 48)
        val rowHash = q.P
        val rowLocals = q.m()
        val rowMaterialized = m0.a_2.c(q, rowModifier)
        val constructor = L0.i_2.b
        q.b0()
        if (q.O) {
            q.l(constructor)
        } else {
            q.l0()
        }
        val setMeasurePolicy = L0.i_2.f
        a0.b_2.x(setMeasurePolicy, q, rowPolicy)
        val setLocals = L0.i_2.e
        a0.b_2.x(setLocals, q, rowLocals)
        val setHash = L0.i_2.g
        // te.b_2.t runs when q.O is true or q.L() differs from the value of q.P read before the
        // node began; each node below repeats this check with its own hash.
        if (q.O || q.L() != rowHash) {
            te.b_2.t(rowHash, q, rowHash, setHash)
        }
        val setModifier = L0.i_2.d
        a0.b_2.x(setModifier, q, rowMaterialized)
        val base = m0.p_2.a
        // The guard rejects a weight of 0 or below through G.a_2.a with that message, and the next
        // line caps a weight above Float.MAX_VALUE; the constant 1.0f passes both unchanged.
        if (!(1.0f > 0.0)) {
            G.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val padding = 16f
        val columnModifier = androidx.compose.foundation.layout.b_2.n(weight, padding, padding, 0.0f, padding, 4)
        val columnPolicy = F.w_2.a(F.k.c, m0.c_2.u, q, 0)
        val columnHash = q.P
        val columnLocals = q.m()
        val columnMaterialized = m0.a_2.c(q, columnModifier)
        q.b0()
        if (q.O) {
            q.l(constructor)
        } else {
            q.l0()
        }
        a0.b_2.x(setMeasurePolicy, q, columnPolicy)
        a0.b_2.x(setLocals, q, columnLocals)
        if (q.O || q.L() != columnHash) {
            te.b_2.t(columnHash, q, columnHash, setHash)
        }
        a0.b_2.x(setModifier, q, columnMaterialized)
        D3_2.b(
            io.sentry.config.a_2.L(q, 2131952255), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            M_2.a(AppTypography.titleSmall, AppColors.primary, 0L, null, null, 0L, 0L, null, null, 16777214),
            q, 0, 0, 131070
        )
        F.c_2.d(q, androidx.compose.foundation.layout.c_2.f(base, 12f))
        // dirty shr 3 and 0xe moves onButtonClick's slot from bits 4-6 to bits 1-3, so 32 becomes
        // 4 and 16 becomes 2.
        ButtonVariant.PrimarySmall.Button(
            onButtonClick, io.sentry.config.a_2.L(q, 2131952254), null, null, null, q,
            dirty shr 3 and 0xe or 0x180000, 60
        )
        q.p(true)
        val painter = q.compose { painterResource(2131231051) }
        val contentScale = ContentScale.Crop
        if (!(1.0f > 0.0)) {
            G.a_2.a("invalid weight; must be greater than zero")
        }
        // The column and this image each carry LayoutWeightElement(1.0f, true), so under Compose
        // weight rules they split the row's width evenly, 180 each in a 360-wide row;
        // ContentScale.Crop fills the image's share and cuts what overflows.
        hd.m_2.b(
            painter, null, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), null,
            contentScale, 0.0f, null, q, 24624, 104
        )
        q.p(true)
    }
    val scope = q.t()
    if (scope != null) {
        scope.d = cd.t_2(modifier, onButtonClick, changed, 1)
    }
}

/**
 * Composes a horizontal lazy layout over a PagerState: an item provider from itemContent, a
 * measure policy from sizing, padding and alignment, and a modifier chain for semantics,
 * beyond-bounds, scrolling, fling, bring-into-view and nested scroll, all handed with state.u to
 * lazy.layout.a_2.a. Each piece is stored under keys taken from the dirty masks.
 */
fun LazyRowContent(
    itemSpacing: Float,
    changed: Int,
    changed1: Int,
    flingBehavior: C.g_2,
    snapPosition: C.m_2,
    contentPadding: PaddingValues,
    nestedScrollConnection: K.a_2,
    state: PagerState,
    itemSize: K.k,
    composer: a0.l_2,
    overscrollEffect: AndroidEdgeEffectOverscrollEffect,
    itemContent: i0.c_2,
    verticalAlignment: androidx.compose.ui.Alignment.Vertical,
    modifier: m0.s_2,
    userScrollEnabled: Boolean
) {
    // Orientation is fixed to Horizontal and horizontal alignment to m0.c_2.v; both still pass
    // through q.g and into the masks.
    val orientation = w0_2.Horizontal
    val horizontalAlignment = m0.c_2.v
    val q = composer as a0.q
    q.Z(1125194810)
    // dirty holds ten 3-bit slots from bit 1: modifier, state, contentPadding, the constant false,
    // orientation, flingBehavior, userScrollEnabled, overscrollEffect, the constant 0 and
    // itemSpacing. dirty1 and dirty2 hold seven from changed1: itemSize, nestedScrollConnection,
    // null, horizontalAlignment, verticalAlignment, snapPosition and itemContent.
    var dirty = if ((changed and 6) == 0) changed or (if (q.g(modifier)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (q.g(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (q.g(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (q.h(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (q.g(orientation)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (q.g(flingBehavior)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (q.h(userScrollEnabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (q.g(overscrollEffect)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (q.e(0)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (q.d(itemSpacing)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (q.g(itemSize)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (q.i(nestedScrollConnection)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (q.i(null)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (q.g(horizontalAlignment)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (q.g(verticalAlignment)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (q.g(snapPosition)) 131072 else 65536)
    }
    val dirty2 = if ((changed1 and 0x180000) == 0) dirty1 or (if (q.i(itemContent)) 1048576 else 524288) else dirty1
    // The body runs when q.O returns true for bit 0 of dirty and for whether any slot lacks its
    // low value (306783378 over the ten slots of dirty, 599186 = 0x92492 over the seven of
    // dirty2); otherwise q.R() is called.
    if (q.O(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty2) != 599186)) {
        val stateBits = dirty and 0x70
        // stateBits equals 32 when the state slot holds the high value, from q.g(state) or from
        // the caller; any other value leaves the K.g_2 function from q.L() in place.
        val stateChanged = if (stateBits == 32) 1 else 0
        var remembered = q.L()
        val empty = a0.k.a
        if (stateChanged != 0 || remembered === empty) {
            remembered = K.g_2(state, 1)
            q.i0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val itemCount = remembered as Function0<Any?>
        val shifted = dirty shr 3
        val stateFlags = shifted and 0xe
        val contentShifted = dirty2 shr 15
        val contentState = a0.b_2.w(itemContent, q)
        val providerFlags = stateFlags or (contentShifted and 0x70) or (dirty2 and 0x380)
        val intervalState = a0.b_2.w(null, q)
        // On bits 1-3 of providerFlags: a slot of 4 (32 shifted down by 3) counts as changed
        // without a call, a slot of 2 counts as unchanged, and a slot with bits 1-2 clear falls
        // back to q.g(state). The checks further down repeat this xor-6 pattern on other slots.
        val providerChanged = ((providerFlags and 0xe xor 6) > 4 && q.g(state) || (providerFlags and 6) == 4) or
            q.g(contentState) or q.g(intervalState) or q.g(itemCount)
        var provider = q.L()
        if (providerChanged || provider === empty) {
            val valueClass = State::class.java
            val policy = androidx.compose.runtime.referentialEqualityPolicy<Any?>()
            // Both derived states use referentialEqualityPolicy, so a new object from B.j or
            // D4.h_2 counts as a new value even when equals would match; providerDerived reads
            // contentDerived and state, and H.m_2 wraps it with the "value" getter names.
            val contentDerived = derivedStateOf(policy, B.j(contentState, intervalState, itemCount, 3))
            val providerDerived = derivedStateOf(policy, D4.h_2(6, contentDerived, state))
            provider = H.m_2(0, 2, valueClass, providerDerived, "value", "getValue()Ljava/lang/Object;")
            q.i0(provider)
        }
        val itemProvider = provider as M9.h_2
        var scopeValue = q.L()
        if (scopeValue === empty) {
            // The coroutine scope from a0.b_2.l(q) is made once, on the marker, and never rebuilt;
            // it feeds both the measure policy and the scroll semantics below.
            scopeValue = a0.b_2.l(q)
            q.i0(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val stateChanged1 = if (stateBits == 32) 1 else 0
        var remembered1 = q.L()
        if (stateChanged1 != 0 || remembered1 === empty) {
            remembered1 = K.g_2(state, 0)
            q.i0(remembered1)
        }
        @Suppress("UNCHECKED_CAST")
        val itemCountProvider = remembered1 as Function0<Any?>
        val shifted1 = dirty shr 9
        val shifted2 = dirty2 shl 15
        // policyFlags gathers slots into one mask for the measure-policy key: bits 4-15 of dirty
        // stay in place, shr 9 moves the fling, userScrollEnabled and overscroll region down, and
        // the shifts of dirty2 lift its slots into bits 22-30.
        val policyFlags = dirty and 0xfff0 or (shifted1 and 0x70000) or (shifted1 and 0x380000) or
            (dirty2 shl 21 and 0x1c00000) or (shifted2 and 0xe000000) or (shifted2 and 0x70000000)
        val stateParamChanged = (policyFlags and 0x70 xor 0x30) > 32 && q.g(state) || (policyFlags and 0x30) == 32
        val policyChanged = ((policyFlags and 0x380 xor 0x180) > 256 && q.g(contentPadding) || (policyFlags and 0x180) == 256) or
            stateParamChanged or
            ((policyFlags and 0x1c00 xor 0xc00) > 2048 && q.h(false) || (policyFlags and 0xc00) == 2048) or
            ((0xe000 and policyFlags xor 0x6000) > 16384 && q.g(orientation) || (policyFlags and 0x6000) == 16384) or
            ((policyFlags and 0xe000000 xor 0x6000000) > 67108864 && q.g(horizontalAlignment) || (policyFlags and 0x6000000) == 67108864) or
            ((policyFlags and 0x70000000 xor 0x30000000) > 536870912 && q.g(verticalAlignment) || (policyFlags and 0x30000000) == 536870912) or
            ((policyFlags and 0x380000 xor 0x180000) > 1048576 && q.d(itemSpacing) || (policyFlags and 0x180000) == 1048576) or
            ((policyFlags and 0x1c00000 xor 0xc00000) > 8388608 && q.g(itemSize) || (policyFlags and 0xc00000) == 8388608) or
            ((contentShifted and 0xe xor 6) > 4 && q.g(snapPosition) || (contentShifted and 6) == 4) or
            q.g(itemCountProvider) or
            ((policyFlags and 0x70000 xor 0x30000) > 131072 && q.e(0) || (policyFlags and 0x30000) == 131072) or
            q.g(coroutineScope)
        var policyValue = q.L()
        val currentProvider: M9.h_2
        // K.v_2 is rebuilt only when one of the tested keys changed or the slot holds the marker;
        // both branches use the same itemProvider, so only the measure policy depends on this
        // test.
        if (!policyChanged && policyValue !== empty) {
            currentProvider = itemProvider
        } else {
            currentProvider = itemProvider
            val measurePolicy = K.v_2(
                state, contentPadding, itemSpacing, itemSize, currentProvider, itemCountProvider,
                verticalAlignment, snapPosition, coroutineScope
            )
            q.i0(measurePolicy)
            policyValue = measurePolicy
        }
        @Suppress("UNCHECKED_CAST")
        val measure = policyValue as Function2<Any?, Any?, Any?>
        val verticalOrientation = w0_2.Vertical
        // The same xor-6 test on the state slot, combined with q.h(false), decides whether
        // H.e_2(state, false, 1) is rebuilt.
        val stateChanged2 = (stateFlags xor 6) > 4 && q.g(state) || (shifted and 6) == 4
        val semanticsChanged = q.h(false) or stateChanged2
        var semantics = q.L()
        if (semanticsChanged || semantics === empty) {
            semantics = H.e_2(state, false, 1)
            q.i0(semantics)
        }
        val semanticState = semantics as h0_2
        // Tests the slot values already in dirty, the fling slot at 131072 and the state slot at
        // 32, rather than calling q.g again, so N_2 is rebuilt only when flingBehavior or state
        // tested changed.
        val flingChanged = (if ((dirty and 0x70000) == 131072) 1 else 0) or (if (stateBits == 32) 1 else 0)
        var fling = q.L()
        if (flingChanged != 0 || fling === empty) {
            fling = N_2(flingBehavior, state)
            q.i0(fling)
        }
        val snapFlingBehavior = fling as N_2
        val bringIntoViewSpec = q.k(B.g_2.a) as B.d_2
        // Keyed on the state slot and on q.g of the value read through q.k(B.g_2.a), so a
        // different value from there also rebuilds K.m_2.
        val bringChanged = (stateBits == 32) or q.g(bringIntoViewSpec)
        var bring = q.L()
        if (bringChanged || bring === empty) {
            bring = K.m_2(state, bringIntoViewSpec)
            q.i0(bring)
        }
        val itemBringIntoViewSpec = bring as K.m_2
        val base = m0.p_2.a
        val beyondBounds: m0.s_2
        // Only when userScrollEnabled is true do K.l_2-based bounds go through lazy.layout.a_2.b;
        // when false the plain base modifier takes their place in the chain.
        if (userScrollEnabled) {
            q.X(1935359245)
            // boundsFlags puts the state slot in bits 1-3 and, through dirty shr 21 and 0x70, the
            // slot of the constant 0 from bits 25-27 into bits 4-6.
            val boundsFlags = stateFlags or (dirty shr 21 and 0x70)
            val boundsChanged = (if ((boundsFlags and 0xe xor 6) > 4 && q.g(state) || (boundsFlags and 6) == 4) 1 else 0) or
                (if ((boundsFlags and 0x70 xor 0x30) > 32 && q.e(0) || (boundsFlags and 0x30) == 32) 1 else 0)
            var bounds = q.L()
            if (boundsChanged != 0 || bounds === empty) {
                bounds = K.l_2(state)
                q.i0(bounds)
            }
            beyondBounds = androidx.compose.foundation.lazy.layout.a_2.b(bounds as K.l_2, state.v, orientation)
            q.p(false)
        } else {
            q.X(1935788068)
            q.p(false)
            beyondBounds = base
        }
        // The chain is built in this order: modifier, state.y_3, state.w, the lazy.layout.a_2.c
        // wrapper, optional scroll semantics, beyond-bounds, the foundation.a_2.j scroll element,
        // the F0.F_2.c element, then the nested scroll connection; moving a step changes the chain
        // that lazy.layout.a_2.a receives.
        val semanticsModifier = androidx.compose.foundation.lazy.layout.a_2.c(
            modifier.f(state.y_3).f(state.w), currentProvider, semanticState, orientation, userScrollEnabled
        )
        androidx.compose.foundation.lazy.layout.a_2.a(
            currentProvider,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                androidx.compose.foundation.a_2.j(
                    (if (userScrollEnabled) {
                        // The semantics block built from K.p_2(false, state, coroutineScope) is
                        // added only when userScrollEnabled is true; otherwise base is added in
                        // its place.
                        semanticsModifier.f(base.semantics(false, K.p_2(false, state, coroutineScope) as SemanticsPropertyReceiver.() -> Unit))
                    } else {
                        semanticsModifier.f(base)
                    }).f(beyondBounds),
                    state, orientation, userScrollEnabled, snapFlingBehavior, state.r, false, overscrollEffect,
                    itemBringIntoViewSpec
                ).f(F0.F_2.c(base, state, K_2(1, state))),
                nestedScrollConnection, null
            ),
            state.u, measure, q, 0, 0
        )
    } else {
        q.R()
    }
    // scope.d gets K.f_2 with all twelve parameters other than composer, changed and changed1,
    // plus changed and changed1.
    val scope = q.t()
    if (scope != null) {
        scope.d = K.f_2(
            modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, itemSpacing,
            itemSize, nestedScrollConnection, verticalAlignment, snapPosition, itemContent, changed, changed1
        )
    }
}

/**
 * Draws a clipped, bordered box sized by LabelSize holding a column: a filled box showing name in
 * a font scaled by scaleState, then a subtitle string resource. The size's ordinal picks box side,
 * corner radius and the two text sizes.
 */
fun SizedLabel(
    modifier: m0.s_2?,
    name: String,
    size: LabelSize?,
    composer: a0.l_2,
    changed: Int,
    defaults: Int
) {
    val q = composer as a0.q
    q.Z(1743111565)
    val nameChanged = q.g(name)
    var subtitleTextSize = 16
    // The modifier slot is always 6 and name is always compared, since changed is not checked for
    // either; only size honours both the defaults bit 4 and bits the caller supplies.
    var dirty = changed or 6 or (if (nameChanged) 32 else 16)
    val sizeDefault = defaults and 4
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // A null size is compared as the int -1 through q.e, so switching between null and the
        // first entry still registers as a change.
        dirty = dirty or (if (q.e(if (size == null) -1 else size.ordinal)) 256 else 128)
    }
    val currentModifier: m0.s_2?
    val currentSize: LabelSize?
    if ((dirty and 0x93) == 146 && q.B()) {
        q.R()
        currentModifier = modifier
        currentSize = size
    } else {
        val base = m0.p_2.a
        // The default is LabelSize.LARGE; a null size without the default bit reaches
        // currentSize!! and throws NullPointerException.
        currentSize = if (sizeDefault != 0) LabelSize.LARGE else size
        val ordinal = currentSize!!.ordinal
        val boxSize: Float
        // Ordinal 0 gives box 48, corner 8, title 12 and subtitle 24; ordinal 1 gives 32, 6, 8 and
        // 16; any other ordinal throws NoWhenBranchMatchedException, so each of the four checks
        // needs a branch for any added entry.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw NoWhenBranchMatchedException()
            }
            boxSize = 32f
        } else {
            boxSize = 48f
        }
        val ordinal1 = currentSize.ordinal
        var titleTextSize = 8
        val cornerRadius: Float
        if (ordinal1 != 0) {
            if (ordinal1 != 1) {
                throw NoWhenBranchMatchedException()
            }
            cornerRadius = 6f
        } else {
            cornerRadius = 8f
        }
        val ordinal2 = currentSize.ordinal
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                throw NoWhenBranchMatchedException()
            }
        } else {
            titleTextSize = 12
        }
        val ordinal3 = currentSize.ordinal
        if (ordinal3 != 0) {
            if (ordinal3 != 1) {
                throw NoWhenBranchMatchedException()
            }
        } else {
            subtitleTextSize = 24
        }
        q.X(1849434622)
        var remembered = q.L()
        val empty = a0.k.a
        if (remembered === empty) {
            // scaleState starts at 1.0f and is created once; it multiplies the title's font size
            // below, and the same state goes to Yc.j as the onTextLayout callback, so a value
            // written there changes the size on the next composition.
            remembered = mutableFloatStateOf(1.0f)
            q.i0(remembered)
        }
        val scaleState = remembered as MutableFloatState
        q.p(false)
        val centerHorizontally = m0.c_2.v
        val clipped = androidx.compose.foundation.layout.c_2.o(base, boxSize).clip(N.e_2.a(cornerRadius))
        val borderColor = AppColors.secondary
        val rectangle = J_2.a
        val withBackground = androidx.compose.foundation.a_2.b(clipped, borderColor, rectangle)
        val borderWidth = 2f
        val stroke = i6.l_2.b(borderWidth, borderColor)
        val shape = N.e_2.a(cornerRadius)
        val brush = stroke.brush
        val columnModifier = i6.k.h(withBackground, stroke.width.value, brush, shape)
        val columnPolicy = F.w_2.a(F.k.c, centerHorizontally, q, 48)
        val columnHash = q.P
        val columnLocals = q.m()
        val columnMaterialized = m0.a_2.c(q, columnModifier)
        val constructor = L0.i_2.b
        q.b0()
        if (q.O) {
            q.l(constructor)
        } else {
            q.l0()
        }
        val setMeasurePolicy = L0.i_2.f
        a0.b_2.x(setMeasurePolicy, q, columnPolicy)
        val setLocals = L0.i_2.e
        a0.b_2.x(setLocals, q, columnLocals)
        val setHash = L0.i_2.g
        if (q.O || q.L() != columnHash) {
            te.b_2.t(columnHash, q, columnHash, setHash)
        }
        val setModifier = L0.i_2.d
        a0.b_2.x(setModifier, q, columnMaterialized)
        val boxSizeModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(base, 1.0f), 0.4f)
        val labelBackground = AppColors.primary
        val boxModifier = androidx.compose.foundation.a_2.b(boxSizeModifier, labelBackground, rectangle)
        val boxPolicy = F.p_2.d(m0.c_2.a, false)
        val boxHash = q.P
        val boxLocals = q.m()
        val boxMaterialized = m0.a_2.c(q, boxModifier)
        q.b0()
        if (q.O) {
            q.l(constructor)
        } else {
            q.l0()
        }
        a0.b_2.x(setMeasurePolicy, q, boxPolicy)
        a0.b_2.x(setLocals, q, boxLocals)
        if (q.O || q.L() != boxHash) {
            te.b_2.t(boxHash, q, boxHash, setHash)
        }
        a0.b_2.x(setModifier, q, boxMaterialized)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val labelStyle = AppTypography.labelLarge
        val fontSize = scaledDimension(q, titleTextSize)
        val scale = scaleState.h()
        hd.m_2.m(fontSize)
        // The number j1.o_2.c(fontSize) times scale and bits 32-39 of fontSize (mask
        // 0xff00000000L) go to hd.m_2.u, so the title size follows scaleState while keeping those
        // bits of fontSize.
        val nameStyle = M_2.a(
            labelStyle, borderColor, hd.m_2.u(j1.o_2.c(fontSize) * scale, 0xff00000000L and fontSize), null, null,
            0L, 0L, androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false), null, 16252924
        )
        val textModifier = boxScope.a(
            androidx.compose.foundation.layout.b_2.n(
                androidx.compose.foundation.layout.b_2.l(base, borderWidth, 0.0f, 2), 0.0f, 4f, 0.0f, 0.0f, 13
            ),
            m0.c_2.e
        )
        q.X(5004770)
        var layout = q.L()
        if (layout === empty) {
            layout = Yc.j(scaleState, 1)
            q.i0(layout)
        }
        @Suppress("UNCHECKED_CAST")
        val onTextLayout = layout as Function1<Any?, Any?>
        q.p(false)
        // dirty shr 3 and 0xe moves the name slot from bits 4-6 down to bits 1-3 for this call.
        D3_2.b(
            name, textModifier, 0L, 0L, null, 0L, null, 0L, 3, false, 1, 0, onTextLayout, nameStyle, q,
            dirty shr 3 and 0xe, 1597824, 45052
        )
        q.p(true)
        val subtitle = io.sentry.config.a_2.L(q, 2131952320)
        val subtitleStyle = M_2.a(
            AppTypography.labelSmall, labelBackground, scaledDimension(q, subtitleTextSize), null, null, 0L, 0L,
            androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false), null, 16252924
        )
        if (!(1.0f > 0.0)) {
            G.a_2.a("invalid weight; must be greater than zero")
        }
        D3_2.b(
            subtitle,
            androidx.compose.foundation.layout.b_2.n(LayoutWeightElement(1.0f, true), 0.0f, 1f, 0.0f, 0.0f, 13),
            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, q, 0, 0, 131068
        )
        q.p(true)
        // After a full pass currentModifier is base, so scope.d receives base rather than the
        // modifier argument.
        currentModifier = base
    }
    val scope = q.t()
    if (scope != null) {
        scope.d = L3_2(currentModifier, name, currentSize, changed, defaults)
    }
}

/**
 * Builds an AnnotatedString from text.a with a span for each tagged range whose format is found in
 * text.b, builds a map from text.b's entries, and passes both with receiver and text to v0_2
 * inside F.c_2.a under currentModifier.
 */
fun StyledText(
    receiver: e7.F_2,
    text: f7.o_2,
    modifier: m0.s_2?,
    onTextLayout: f7.b_2?,
    softWrap: Boolean,
    overflow: Int,
    maxLines: Int,
    composer: a0.l_2,
    changed: Int,
    defaults: Int
) {
    var currentSoftWrap = softWrap
    var currentOverflow = overflow
    var currentMaxLines = maxLines
    val q = composer as a0.q
    q.Z(659990650)
    var dirty = if ((changed and 0xe) == 0) (if (q.g(receiver)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (q.g(text)) 32 else 16)
    }
    val modifierDefault = defaults and 2
    var currentModifier: m0.s_2?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        currentModifier = modifier
    } else if ((changed and 0x380) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (q.g(modifier)) 256 else 128)
    } else {
        currentModifier = modifier
    }
    // 0x1b6c00 puts the value 3 in the four slots at bits 10-21 (onTextLayout, softWrap, overflow,
    // maxLines), so those arguments are never compared and cannot fail the test against mask
    // 0x2db6db and 599186 (0x92492); only receiver, text, modifier and bit 0 decide it.
    val dirtyAll = dirty or 0x1b6c00
    val currentOnTextLayout: f7.b_2?
    if ((0x2db6db and dirtyAll) == 599186 && q.B()) {
        q.R()
        currentOnTextLayout = onTextLayout
    } else {
        currentModifier = if (modifierDefault != 0) m0.p_2.a else currentModifier
        // A full pass replaces onTextLayout, maxLines, softWrap and overflow with f7.b_2.g,
        // Int.MAX_VALUE, true and 1; only a skipped pass hands the original arguments to scope.d.
        currentOnTextLayout = f7.b_2.g
        val linkStyle = e7.H_2.b(receiver, q).h
        val color = e7.E_2.d(receiver, q)
        val colorValue = t0.s_2(color)
        q.Y(1618982084)
        // The annotated string is keyed on text, the link style and the colour value; all three
        // are compared on every call because or does not short-circuit.
        val textChanged = q.g(text) or q.g(linkStyle)
        val anyChanged = q.g(colorValue) or textChanged
        var annotated = q.L()
        val empty = a0.k.a
        val formats = text.b
        if (anyChanged || annotated === empty) {
            // A null link style falls back to f7.p_2.i before .a() is applied.
            val resolvedStyle = (linkStyle ?: f7.p_2.i).a()
            val builder = androidx.compose.ui.text.AnnotatedString.Builder()
            val source = text.a
            builder.a(source)
            val tag = f7.n_2.b
            @Suppress("UNCHECKED_CAST")
            for (range in source.b(0, source.length, tag) as List<W0.e_2<*>>) {
                // A range whose item has no match in formats is skipped, and a match whose style
                // comes back null adds nothing, so unknown names leave plain text rather than
                // failing.
                val format = T2.F_2.w(range.a as String, formats) ?: continue
                val spanStyle = format.a(resolvedStyle)
                if (spanStyle != null) {
                    builder.c.add(W0.c_2(spanStyle, range.b, range.c, null, 8))
                }
            }
            annotated = builder.g()
            q.i0(annotated)
        }
        q.p(false)
        val annotatedText = annotated as androidx.compose.ui.text.AnnotatedString
        q.Y(1157296644)
        val textChanged1 = q.g(text)
        var remembered = q.L()
        if (textChanged1 || remembered === empty) {
            // The inline content map is keyed on text alone, not on the link style or colour, and
            // is built from all of formats' entries through the f7.b_2.f transform.
            val pairs = N9.k.a0(s9.n_2.Q(formats.entries), f7.b_2.f)
            val map = LinkedHashMap<Any?, Any?>()
            remembered = map
            val iterator = N9.f_2(pairs)
            while (iterator.hasNext()) {
                val pair = iterator.next() as r9.k<*, *>
                map[pair.a] = pair.b
            }
            // With no entries the result is emptyMap(), with one entry s9.C_2.B(map), and with more
            // the LinkedHashMap itself. A later pair with the same key overwrites an earlier one.
            val size = map.size
            if (size != 0) {
                if (size == 1) {
                    remembered = s9.C_2.B(map)
                }
            } else {
                remembered = emptyMap<Nothing, Nothing>()
            }
            q.i0(remembered)
        }
        q.p(false)
        val inlineContent = remembered as Map<*, *>
        F.c_2.a(
            currentModifier, null,
            i0.d_2.b(q, 1879544144, v0_2(inlineContent, receiver, annotatedText, text, 1)),
            q, dirtyAll shr 6 and 0xe or 0xc00, 6
        )
        currentMaxLines = Int.MAX_VALUE
        currentSoftWrap = true
        currentOverflow = 1
    }
    val scope = q.t()
    if (scope != null) {
        scope.d = f7.r_2(
            receiver, text, currentModifier, currentOnTextLayout, currentSoftWrap, currentOverflow, currentMaxLines,
            changed, defaults
        )
    }
}

/**
 * Lays out a full-width clickable row: a weighted column with the title, an optional 18-size icon
 * and an optional subtitle, followed by i3.g_2.b given checked. The row click goes to
 * onCheckedChange through Lc.a_2 and the i3.g_2.b callback through Bd.c_2.
 */
fun CheckboxRow(
    modifier: m0.p_2?,
    titleResId: Int,
    subtitleResId: Int?,
    checked: Boolean,
    onCheckedChange: Function1<Any?, Any?>,
    showIcon: Boolean,
    composer: a0.l_2,
    changed: Int,
    defaults: Int
) {
    var currentShowIcon = showIcon
    val q = composer as a0.q
    q.Z(-1666048272)
    // The modifier slot is always 6 and the modifier argument is never compared; a full pass lays
    // out with m0.p_2.a instead of it.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (q.e(titleResId)) 32 else 16)
    }
    val subtitleDefault = defaults and 4
    var currentSubtitle: Int?
    if (subtitleDefault != 0) {
        dirty = dirty or 0x180
        currentSubtitle = subtitleResId
    } else if ((changed and 0x180) == 0) {
        currentSubtitle = subtitleResId
        dirty = dirty or (if (q.g(subtitleResId)) 256 else 128)
    } else {
        currentSubtitle = subtitleResId
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (q.h(checked)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (q.i(onCheckedChange)) 16384 else 8192)
    }
    val iconDefault = defaults and 0x20
    if (iconDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (q.h(currentShowIcon)) 131072 else 65536)
    }
    val currentModifier: m0.p_2?
    if ((0x12493 and dirty) == 74898 && q.B()) {
        q.R()
        currentModifier = modifier
    } else {
        currentModifier = m0.p_2.a
        if (subtitleDefault != 0) {
            currentSubtitle = null
        }
        if (iconDefault != 0) {
            currentShowIcon = false
        }
        q.X(1849434622)
        val remembered = q.L()
        val empty = a0.k.a
        val interactionSource = (if (remembered === empty) te.b_2.h(q) else remembered) as MutableInteractionSource
        q.p(false)
        val centerVertically = m0.c_2.k
        val fillWidth = androidx.compose.foundation.layout.c_2.e(currentModifier, 1.0f)
        q.X(-1746271574)
        val callbackBits = 0xe000 and dirty
        // The click handler is keyed on slot values already in dirty (showIcon at 131072,
        // onCheckedChange at 16384, checked at 2048) rather than fresh comparisons; a changed
        // checked alone gives 2048 and rebuilds Lc.a_2 with the new value.
        val clickChanged = (if ((0x70000 and dirty) == 131072) 1 else 0) or (if (callbackBits == 16384) 1 else 0) or
            (if ((dirty and 0x1c00) == 2048) 1 else 0)
        var click = q.L()
        if (clickChanged != 0 || click === empty) {
            click = Lc.a_2(onCheckedChange, currentShowIcon, checked)
            q.i0(click)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = click as Function0<Any?>
        q.p(false)
        // The whole row takes the click with the interaction source from above, while i3.g_2.b
        // gets its own handler further down.
        val rowModifier = androidx.compose.foundation.a_2.d(fillWidth, interactionSource, null, false, null, onClick, 28)
        val arrangement = F.k.a
        val rowPolicy = r0_2.a(arrangement, centerVertically, q, 48)
        val rowHash = q.P
        val rowLocals = q.m()
        val rowMaterialized = m0.a_2.c(q, rowModifier)
        val constructor = L0.i_2.b
        q.b0()
        if (q.O) {
            q.l(constructor)
        } else {
            q.l0()
        }
        val setMeasurePolicy = L0.i_2.f
        a0.b_2.x(setMeasurePolicy, q, rowPolicy)
        val setLocals = L0.i_2.e
        a0.b_2.x(setLocals, q, rowLocals)
        val setHash = L0.i_2.g
        if (q.O || q.L() != rowHash) {
            te.b_2.t(rowHash, q, rowHash, setHash)
        }
        val setModifier = L0.i_2.d
        a0.b_2.x(setModifier, q, rowMaterialized)
        if (!(1.0f > 0.0)) {
            G.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        val spacing = 8f
        val columnModifier = androidx.compose.foundation.layout.b_2.n(weight, 0.0f, 0.0f, spacing, 0.0f, 11)
        val columnPolicy = F.w_2.a(F.k.c, m0.c_2.u, q, 0)
        val columnHash = q.P
        val columnLocals = q.m()
        val columnMaterialized = m0.a_2.c(q, columnModifier)
        q.b0()
        if (q.O) {
            q.l(constructor)
        } else {
            q.l0()
        }
        a0.b_2.x(setMeasurePolicy, q, columnPolicy)
        a0.b_2.x(setLocals, q, columnLocals)
        if (q.O || q.L() != columnHash) {
            te.b_2.t(columnHash, q, columnHash, setHash)
        }
        a0.b_2.x(setModifier, q, columnMaterialized)
        val titleRowPolicy = r0_2.a(arrangement, centerVertically, q, 48)
        val titleRowHash = q.P
        val titleRowLocals = q.m()
        val titleRowMaterialized = m0.a_2.c(q, currentModifier)
        q.b0()
        if (q.O) {
            q.l(constructor)
        } else {
            q.l0()
        }
        a0.b_2.x(setMeasurePolicy, q, titleRowPolicy)
        a0.b_2.x(setLocals, q, titleRowLocals)
        if (q.O || q.L() != titleRowHash) {
            te.b_2.t(titleRowHash, q, titleRowHash, setHash)
        }
        a0.b_2.x(setModifier, q, titleRowMaterialized)
        D3_2.b(
            io.sentry.config.a_2.L(q, titleResId), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            M_2.a(AppTypography.bodyLarge, AppColors.onSurface, 0L, null, null, 0L, 0L, null, null, 16777214),
            q, 0, 0, 131070
        )
        q.X(290753821)
        // When showIcon is false neither the gap nor the icon is added, so the title sits alone in
        // its row.
        if (currentShowIcon) {
            F.c_2.d(q, androidx.compose.foundation.layout.c_2.s(currentModifier, spacing))
            val painter = q.compose { painterResource(2131230942) }
            val tint = AppColors.accent
            z1_2.a(painter, null, androidx.compose.foundation.layout.c_2.o(currentModifier, 18f), tint, q, 3504, 0)
        }
        q.p(false)
        q.p(true)
        q.X(-584312868)
        // A null subtitle, including the null set by bit 4 of defaults, leaves out both the 4 gap
        // and the subtitle text.
        if (currentSubtitle != null) {
            val subtitleId = currentSubtitle.toInt()
            F.c_2.d(q, androidx.compose.foundation.layout.c_2.f(currentModifier, 4f))
            D3_2.b(
                io.sentry.config.a_2.L(q, subtitleId), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                M_2.a(AppTypography.bodySmall, AppColors.onSurfaceVariant, 0L, null, null, 0L, 0L, null, null, 16777214),
                q, 0, 0, 131070
            )
        }
        q.p(false)
        q.p(true)
        q.X(5004770)
        val callbackChanged = if (callbackBits == 16384) 1 else 0
        var change = q.L()
        if (callbackChanged != 0 || change === empty) {
            change = Bd.c_2(onCheckedChange, 12)
            q.i0(change)
        }
        @Suppress("UNCHECKED_CAST")
        val onChange = change as Function1<Any?, Any?>
        q.p(false)
        // dirty shr 9 and 0xe moves checked's slot from bits 10-12 down to bits 1-3, so 2048
        // becomes 4.
        i3.g_2.b(checked, onChange, false, q, dirty shr 9 and 0xe, 4)
        q.p(true)
    }
    val scope = q.t()
    if (scope != null) {
        // The stored object receives m0.p_2.a as modifier after a full pass, plus the resolved
        // subtitle and showIcon values.
        scope.d = Lc.b_2(currentModifier, titleResId, currentSubtitle, checked, onCheckedChange, currentShowIcon, changed, defaults)
    }
}

/**
 * s[charAt] is read before the check, so an index outside s throws StringIndexOutOfBoundsException
 * instead of the IllegalArgumentException from require; (4, "abcd-ef") passes, and (3, "abcd-ef")
 * fails with the message that index 3 was 'd'.
 */
fun expectHyphenAt(charAt: Int, s: String) {
    require(s[charAt] == '-') { "Expected '-' (hyphen) at index $charAt, but was '${s[charAt]}'" }
}

/**
 * Converts value between the units held in .a without integer truncation: ratio is how many target
 * units fit in one source unit. For a coarser target that is 0, so it divides by the reverse ratio
 * instead; 1500.0 milliseconds to seconds gives ratio 0 and 1500 / 1000 = 1.5, while seconds to
 * milliseconds multiplies by 1000.
 */
fun scaleDurationByUnit(value: Double, sourceUnit: P9.c_2, targetUnit: P9.c_2): Double {
    val targetTimeUnit = targetUnit.a
    val sourceTimeUnit = sourceUnit.a
    val ratio = targetTimeUnit.convert(1L, sourceTimeUnit)
    return if (ratio > 0L) {
        value * ratio
    } else {
        value / sourceTimeUnit.convert(1L, targetTimeUnit)
    }
}

/**
 * Unlike scaleDurationByUnit this stays in Long, so converting to a coarser unit drops the
 * remainder, e.g. 1500 milliseconds to seconds gives 1; with java.util.concurrent.TimeUnit an
 * overflow saturates at Long.MAX_VALUE or Long.MIN_VALUE.
 */
fun convertTimeValue(d: Long, sourceUnit: P9.c_2, targetUnit: P9.c_2): Long {
    return targetUnit.a.convert(d, sourceUnit.a)
}

/**
 * Same body as convertTimeValue, so the two return identical results for identical arguments.
 */
fun convertLongTime(d: Long, sourceUnit: P9.c_2, targetUnit: P9.c_2): Long {
    return targetUnit.a.convert(d, sourceUnit.a)
}

/**
 * Builds the WorkDatabase, trackers, processor and two schedulers and wraps them in U2.s_2. The
 * database has to exist before the processor, the job scheduler and the result are built, since
 * each of them takes it.
 */
fun createWorkManagerImpl(context: Context, configuration: T2.b_2): U2.s_2 {
    val executor = configuration.c
    val taskExecutor = e3.a_2(executor)
    val applicationContext = context.applicationContext
    val serialExecutor = taskExecutor.a
    // A resource boolean picks an in-memory builder (I_2 with i set to true) or a database named
    // androidx.work.workdb whose h comes from Fb.e_2(4, ...); every setting below applies to
    // whichever builder was chosen.
    val useInMemoryDatabase = context.resources.getBoolean(2131034118)
    val clock = configuration.d
    val builder = if (useInMemoryDatabase) {
        I_2(applicationContext, WorkDatabase::class.java, null).also {
            it.i = true
        }
    } else {
        androidx.room.Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb").also {
            it.h = Fb.e_2(4, applicationContext)
        }
    }
    // The task executor's serial executor becomes the builder's f, and the cleanup callback is
    // built from the configuration's clock.
    builder.f = serialExecutor
    val cleanupCallback = U2.a_2(clock)
    builder.d.add(cleanupCallback)
    // The builder.a calls run in a fixed order: U2.d_2 constants interleaved with U2.f_2 objects
    // made from the context and the number pairs 2 and 3, 5 and 6, 10 and 11, 21 and 22, plus one
    // made from the context alone.
    builder.a(U2.d_2.h)
    builder.a(U2.f_2(applicationContext, 2, 3))
    builder.a(U2.d_2.i)
    builder.a(U2.d_2.j)
    builder.a(U2.f_2(applicationContext, 5, 6))
    builder.a(U2.d_2.k)
    builder.a(U2.d_2.l)
    builder.a(U2.d_2.m)
    builder.a(U2.f_2(applicationContext))
    builder.a(U2.f_2(applicationContext, 10, 11))
    builder.a(U2.d_2.d)
    builder.a(U2.d_2.e)
    builder.a(U2.d_2.f)
    builder.a(U2.d_2.g)
    builder.a(U2.f_2(applicationContext, 21, 22))
    builder.p = false
    builder.q = true
    val database = builder.b() as WorkDatabase
    val trackerContext = context.applicationContext
    val trackers = a3.k(trackerContext, taskExecutor)
    val processor = U2.e_2(context.applicationContext, configuration, taskExecutor, database)
    val jobScheduler = X2.c_2(context, database, configuration)
    // d3.g_2.a gets SystemJobService and true before the schedulers are listed, and the log line
    // records that the job scheduler was created and the service enabled.
    d3.g_2.a(context, SystemJobService::class.java, true)
    T2.y_2.e().a(U2.j.a, "Created SystemJobScheduler and enabled SystemJobService")
    // The list holds the job scheduler first and V2.c_2 second, the latter built from the
    // trackers, the processor and a c3.p_2 over the processor and task executor.
    val schedulers = listOf<U2.g_2>(
        jobScheduler,
        V2.c_2(context, configuration, trackers, processor, c3.p_2(processor, taskExecutor), taskExecutor)
    )
    return U2.s_2(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
}

// True when both are equal, or when current is wrapped in one pair of parentheses around the other value.
fun matchesWrappedValue(current: String, other: String?): Boolean {
    // Equal strings match at once, including two empty strings; an empty current that differs from
    // other returns false at the end.
    if (current == other) {
        return true
    }
    if (current.length != 0) {
        var index = 0
        var depth = 0
        var position = 0
        while (index < current.length) {
            val c = current[index]
            val next = position + 1
            // The first character must be '(', so "a(b)" fails on its first character.
            if (position == 0 && c != '(') {
                return false
            }
            if (c != '(') {
                // depth reaching 0 before the last character means the outer pair closed early, so
                // "(a)(b)" fails at index 2 and "(a))" at index 2.
                if (c == ')' && --depth == 0 && position != current.length - 1) {
                    return false
                }
            } else {
                depth++
            }
            index++
            position = next
        }
        // A depth of zero means the parentheses balance and the outer pair ends the string. Only
        // that one pair is stripped: "((a))" is compared as "(a)" after trim.
        if (depth == 0) {
            // "( x )" against "x" strips the outer pair to " x ", trims to "x" and matches, while
            // "((a)" ends with depth 1 and returns false.
            val inner = current.substring(1, current.length - 1)
            return inner.trim().toString() == other
        }
        return false
    }
    return false
}

// Escapes the bytes like a C string literal; other non-printable bytes become octal escapes.
fun escapeBytes(bytes: com.google.crypto.tink.shaded.protobuf.h_2): String {
    val builder = StringBuilder(bytes.size())
    var c = 0

    while (c < bytes.size()) {
        val ch = bytes.a(c)
        // Quote, apostrophe and backslash get a leading backslash, and bytes 7 to 13 get the
        // letter escapes; any other byte from 32 to 126 is copied as its ASCII character.
        when (ch.toInt()) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> if (ch >= 32 && ch <= 126) {
                builder.append(ch.toInt().toChar())
            } else {
                // The three digits are bits 7-6, 5-3 and 2-0; ushr 6 and 3 keeps just two bits, so
                // a negative byte still gives a valid digit: -1 becomes \377, 0 becomes \000 and
                // 127 becomes \177.
                builder.append('\\')
                builder.append(((ch.toInt() ushr 6 and 3) + 48).toChar())
                builder.append(((ch.toInt() ushr 3 and 7) + 48).toChar())
                builder.append(((ch.toInt() and 7) + 48).toChar())
            }
        }
        c++
    }

    return builder.toString()
}

/**
 * Maps JSSE protocol names to Zd.P_2 entries; any other name, including "SSLv2Hello" and a
 * different case such as "tlsv1.2", throws IllegalArgumentException.
 */
fun parseTlsVersion(javaName: String): Zd.P_2 {
    return when (javaName) {
        "SSLv3" -> Zd.P_2.SSL_3_0
        "TLSv1" -> Zd.P_2.TLS_1_0
        "TLSv1.1" -> Zd.P_2.TLS_1_1
        "TLSv1.2" -> Zd.P_2.TLS_1_2
        "TLSv1.3" -> Zd.P_2.TLS_1_3
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }
}

// Writes two hex digits per byte of bits, from byte 7 - byteCount down to byte 8 - bitOffset.
fun writeBits(bits: Long, out: ByteArray, outOffset: Int, byteCount: Int, bitOffset: Int) {
    var offset = outOffset
    val base = 7 - byteCount

    // With byteCount 0 and bitOffset 8 the range is 7 down to 0, so all eight bytes of bits go out
    // most significant first as 16 bytes from outOffset; if 7 - byteCount is below 8 - bitOffset
    // nothing is written.
    for (byteIndex in base downTo 8 - bitOffset) {
        // byteIndex shl 3 turns the index into a bit shift (index 7 shifts by 56), and 0xFFL keeps
        // one unsigned byte from 0 to 255 as the table index.
        val byteValue = (bits shr (byteIndex shl 3) and 0xFFL).toInt()
        val hexDigits = O9.d_2.a[byteValue]
        // Each table entry gives two output bytes, bits 8-15 first and then the low byte, so out
        // needs two free bytes per index from outOffset or ArrayIndexOutOfBoundsException is
        // thrown.
        out[offset] = (hexDigits shr 8).toByte()
        out[offset + 1] = hexDigits.toByte()
        offset += 2
    }
}

/**
 * An empty collection gives " }" without calling O9.n_2.d0; otherwise items are joined with ",\n"
 * between newline prefix and suffix, passed through O9.n_2.d0 and followed by "},", so [1, 2]
 * joins to "\n1,\n2\n" first.
 */
fun formatCollection(items: Collection<*>): String {
    return if (items.isEmpty()) {
        " }"
    } else {
        O9.n_2.d0(items.joinToString(",\n", "\n", "\n")) + "},"
    }
}

/**
 * Walks from view through the values returned by D6.b_2.K, returning the first C2.h_2 stored under
 * the tag key setTaggedHolder uses; a tag of another type is passed over, and a null view or a
 * chain that reaches a non-View without a match gives null.
 */
fun findViewHolder(view: View?): C2.h_2? {
    var current: View? = view

    while (current != null) {
        val tag = current.getTag(2131362397)
        val holder = if (tag is C2.h_2) tag else null
        if (holder != null) {
            return holder
        }

        val parent = D6.b_2.K(current)
        current = if (parent is View) parent else null
    }

    return null
}

// Text size in sp that ignores the user's font scale.
fun scaledDimension(composer: a0.l_2, sp: Int): Long {
    val q = composer as a0.q
    q.X(-581112867)
    // Divides sp by i() of the current LocalDensity and passes the quotient with 4294967296L to
    // hd.m_2.u; sp 16 with i() of 2.0 gives 8.0.
    val result = hd.m_2.u(sp / (q.k(LocalDensity) as androidx.compose.ui.unit.Density).i(), 4294967296L)
    q.p(false)
    return result
}

/**
 * The first call builds the icon and stores it in visibilityOffIcon; later calls return that same
 * object for as long as the field stays set. The builder gets 24 by 24 size and viewport values
 * and one filled path made from the commands below.
 */
fun visibilityOff(): z0.e_2 {
    val cached = visibilityOffIcon
    if (cached != null) {
        return cached
    }
    val builder = z0.d_2("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = P_2(t0.s_2.b)
    val path = L3.c_2(12, false)
    path.u(12.0f, 7.0f)
    path.j(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
    path.j(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
    path.t(2.92f, 2.92f)
    path.j(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
    path.j(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
    path.j(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
    path.t(2.16f, 2.16f)
    val nodes = path.a
    // Some segments go straight into path.a, the list later handed to z0.d_2.a, instead of through
    // a path method, so their place in the node list depends on these lines keeping their order
    // relative to the path calls.
    nodes.add(z0.j(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f))
    path.i()
    path.u(2.0f, 4.27f)
    path.t(2.28f, 2.28f)
    path.t(0.46f, 0.46f)
    nodes.add(z0.j(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f))
    path.j(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
    path.j(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
    path.t(0.42f, 0.42f)
    path.s(19.73f, 22.0f)
    path.s(21.0f, 20.73f)
    path.s(3.27f, 3.0f)
    path.s(2.0f, 4.27f)
    path.i()
    path.u(7.53f, 9.8f)
    path.t(1.55f, 1.55f)
    path.j(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
    path.j(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
    path.j(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
    path.t(1.55f, 1.55f)
    path.j(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
    path.j(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
    path.j(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
    path.i()
    path.u(11.84f, 9.02f)
    path.t(3.15f, 3.15f)
    path.t(0.02f, -0.16f)
    path.j(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    path.t(-0.17f, 0.01f)
    path.i()
    z0.d_2.a(builder, nodes, fill)
    val icon = builder.b()
    visibilityOffIcon = icon
    return icon
}

fun isNullOrWhitespace(sequence: CharSequence?): Boolean {
    if (sequence == null) {
        return true
    }
    for (index in 0 until sequence.length) {
        if (!Character.isWhitespace(sequence[index])) {
            return false
        }
    }
    return true
}
