/*
 * Groups stateless helpers: readers for a length-prefixed Parcel field format, small text-scanning
 * and array-range utilities, tracing and view-hierarchy helpers built on the Sentry SDK,
 * window-callback chain walking, and the Compose UI of the reminder settings screens. The Parcel
 * readers share one protocol: each field starts with an int header whose high 16 bits give the
 * payload size, or 0xffff to say an int holding the size follows. readObjectHeader bounds the
 * whole object, each field reader consumes or skips one payload, and checkFullyRead confirms that
 * the position landed on the object end. The reminder screens read ReminderSettingsViewModel.state
 * during composition, render ReminderSettingsContent, and send user actions and permission
 * outcomes back through view-model calls. ProvideBackStackEntryOwners and ProvideSaveableState
 * wrap a navigation entry's content so that view models and saveable state resolve against that
 * entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui2

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import app.dialogs.ConfirmationDialog
import app.navigation.AppNavigator
import app.navigation.EntryStateViewModel
import app.navigation.NavResultRecipient
import app.notifications.ReminderSettingsViewModel
import app.notifications.refreshScheduledReminders
import app.notifications.*
import app.parcel.ParcelParseException
import app.permissions.AppPermissions
import data.fueling.PriceLevel
import app.reminders.ReminderSetting
import app.reminders.ReminderType
import app.screen.OnResumeEffect
import app.screen.ParkingReminderSection
import app.screen.ReminderIntro
import app.screen.ScreenScaffold
import app.screen.SummaryReminderSection
import app.screen.addCallback
import app.sections.PermissionReminderSection
import app.sections.StopReminderSection
import app.settings.openAppSettings
import app.shared.IntervalReminderSection
import app.shared.PriceLegendItem
import app.shared.createViewNode
import app.shared.formatFloat
import app.shared.traverseComposeTree
import app.support.FrequencyReminderSection
import app.support.appVerticalScroll
import app.support.matchesPropagationTargets
import app.support.rememberAppScrollState
import app.theme.AppColors
import app.widgets.SettingsSwitchRow
import app.widgets.SwitchRowStyle
import app.window.WindowCallbackWrapper
import androidx.activity.compose.BackHandler
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.sentry.Baggage
import io.sentry.BaggageHeader
import io.sentry.IScopes
import io.sentry.ISpan
import io.sentry.NoOpLogger
import io.sentry.PropagationContext
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryTraceHeader
import io.sentry.android.replay.u_2
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.util.TracingUtils
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object ParcelAndComposeUtils {

    const val  DEFAULT_ZERO = 0
    var DEFAULT_BOXED_ZERO: Int? = 0
    const val DEFAULT_ZERO_B = 0
    const val DEFAULT_ZERO_D = 0

    /**
     * Sets the half-open range [leftInclusive, rightExclusive) to null. The loop does nothing when
     * leftInclusive >= rightExclusive, and indexes outside the array throw
     * ArrayIndexOutOfBoundsException.
     */
    fun <T> Array<T?>.fillNulls(leftInclusive: Int, rightExclusive: Int) {
        for (i in leftInclusive until rightExclusive) {
            this[i] = null
        }
    }

    // Tab, line feed, form feed, carriage return, space or any space separator.
    fun isBlankChar(codePoint: Int): Boolean {
        if (codePoint != 9 && codePoint != 10 && codePoint != 12 && codePoint != 13 && codePoint != 32) {
            // Other code points count as blank only if their Unicode type is SPACE_SEPARATOR. For
            // example, U+00A0 (no-break space) returns true here.
            return Character.getType(codePoint) == Character.SPACE_SEPARATOR.toInt()
        }
        return true
    }

    fun indexOfChar(char: Char, charSequence: CharSequence, startIndex: Int): Int {
        val length = charSequence.length
        // Returns the first index at or after startIndex whose char equals char, or -1 if none
        // matches. A startIndex at or past the end yields an empty range and so returns -1.
        return (startIndex until length).firstOrNull { charSequence[it] == char } ?: -1
    }

    /**
     * Returns the first index in [caret, endExclusive) that is neither a space nor a tab, or
     * endExclusive if all of them are. For example, "  ab" with caret 0 and end 4 gives 2.
     */
    fun skipSpacesForward(
        charSequence: CharSequence,
        caret: Int,
        endExclusive: Int
    ): Int = (caret until endExclusive)
        .firstOrNull { charSequence[it] != ' ' && charSequence[it] != '\t' }
        ?: endExclusive

    /**
     * Scans backward from caret down to startInclusive and returns the first index that is neither
     * a space nor a tab. If every char is blank it returns startInclusive - 1, so callers can test
     * for a result below startInclusive. For example, "ab  " with caret 3 and start 0 gives 1.
     */
    fun skipSpacesBackward(
        charSequence: CharSequence,
        caret: Int,
        startInclusive: Int
    ): Int = (caret downTo startInclusive)
        .firstOrNull { charSequence[it] != ' ' && charSequence[it] != '\t' }
        ?: (startInclusive - 1)

    /**
     * Compares the current position with an expected end, such as the value readObjectHeader
     * returns. Stopping short of maxPos and running past it both throw.
     */
    fun checkFullyRead(parcel: Parcel, maxPos: Int) {
        if (parcel.dataPosition() != maxPos) {
            throw ParcelParseException("Overread allowed size end=$maxPos", parcel)
        }
    }

    fun readObjectHeader(parcel: Parcel): Int {
        val header: Int = parcel.readInt()
        // The size is read before the header id is checked, so the returned bounds are measured
        // from the position just after the size.
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        // toChar keeps only the low 16 bits of the header, and those bits must equal the fixed
        // object id. The size lives in the high bits.
        if (header.toChar() != '\u4F45') {
            throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
        }
        val end = start + size
        // A negative size, or a start + size that overflows Int, makes end smaller than start.
        // This check rejects both cases before end is compared with the parcel's data size.
        if (end < start) {
            throw ParcelParseException("Size read is invalid start=$start end=$end", parcel)
        }
        if (end > parcel.dataSize()) {
            throw ParcelParseException("Size read is invalid start=$start end=$end", parcel)
        }
        // Returns the absolute end position of the object, for example start 100 and size 20 give
        // 120. Callers can pass it to checkFullyRead.
        return end
    }

    /**
     * Moves the position past the field's payload without parsing it. Nothing here checks the new
     * position against dataSize.
     */
    fun skipField(parcel: Parcel, header: Int) {
        val size = readFieldSize(parcel, header)
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    fun readFieldSize(parcel: Parcel, header: Int): Int {
        // The size is stored in the upper 16 bits of the header. For example, header 0x00080003
        // gives 8. If those bits are 0xffff, the real size is read from the next int instead,
        // which consumes four more bytes.
        val sizeStuck = header ushr 16
        return if (sizeStuck != 0xffff)
            sizeStuck
        else
            parcel.readInt()
    }


    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        // A zero-size payload means the field was written as null. In that case nothing more is
        // read and the position stays after the size.
        if (size == 0) {
            return null
        }
        val result = creator.createFromParcel(parcel)
        // Jumps to the declared end of the field whatever the creator consumed, so the next header
        // is always read from the right place. For example, start 200 and size 24 leave the
        // position at 224.
        parcel.setDataPosition(start + size)
        return result
    }

    fun <T : Parcelable> readTypedArrayList(
        parcel: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>
    ): ArrayList<T>? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // The same null-on-zero and jump-to-end pattern as readParcelable, here applied to a typed
        // list.
        val result = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(start + size)
        return result
    }

    fun readInt(parcel: Parcel, header: Int): Int {
        // A primitive field must declare exactly its byte width. Otherwise checkSize throws before
        // any value is read.
        checkSize(parcel, header, 4)
        return parcel.readInt()
    }

    fun checkSize(parcel: Parcel, header: Int, byteSize: Int) {
        val size = readFieldSize(parcel, header)
        // Throws with the size in both decimal and hex. For example, a size of 8 where 4 is
        // expected reports "Expected size 4 got 8 (0x8)".
        if (size != byteSize) {
            throw ParcelParseException(
                "Expected size $byteSize got $size (0x${Integer.toHexString(size)})",
                parcel
            )
        }
    }

    fun readLong(parcel: Parcel, header: Int): Long {
        checkSize(parcel, header, 8)
        return parcel.readLong()
    }

    fun readFloat(parcel: Parcel, header: Int): Float {
        checkSize(parcel, header, 4)
        return parcel.readFloat()
    }

    fun readNullableFloat(parcel: Parcel, header: Int): Float? {
        // Zero size means null. Any other size must be exactly 4, checked by checkIntSize, before
        // the float is read.
        val size = readFieldSize(parcel, header)
        if (size == 0) {
            return null
        }
        checkIntSize(parcel, size)
        return parcel.readFloat()
    }

    fun readNullableBinder(parcel: Parcel, header: Int): IBinder? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // Reads the binder, then restores the position to the field end as the other nullable
        // readers do.
        val binder = parcel.readStrongBinder()
        parcel.setDataPosition(start + size)
        return binder
    }

    fun checkIntSize(parcel: Parcel, size: Int) {
        if (size != 4) {
            throw ParcelParseException("Expected size 4 got $size (0x${Integer.toHexString(size)})", parcel)
        }
    }

    fun <T> runBlockingOrSilent(block: suspend CoroutineScope.() -> T): T {
        // Clears the interrupted flag so that runBlocking does not fail right away.
        Thread.interrupted()
        // Blocks the calling thread until block completes and returns its value. Exceptions from
        // block propagate to the caller.
        return runBlocking(EmptyCoroutineContext) { block() }
    }

    fun Context.getWindowManager(): WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun isPunctuation(codePoint: Int): Boolean {
        // True for any of Unicode's seven punctuation categories. For example, '-' is
        // DASH_PUNCTUATION.
        return when (Character.getType(codePoint)) {
            Character.CONNECTOR_PUNCTUATION.toInt(),
            Character.DASH_PUNCTUATION.toInt(),
            Character.START_PUNCTUATION.toInt(),
            Character.END_PUNCTUATION.toInt(),
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
            Character.FINAL_QUOTE_PUNCTUATION.toInt(),
            Character.OTHER_PUNCTUATION.toInt() -> true
            else -> when (codePoint) {
                '$'.code, '+'.code, '<'.code, '='.code, '>'.code, '^'.code, '`'.code, '~'.code, '|'.code -> true
                else -> false
            }
        }
    }
    /**
     * A boolean is stored as a 4-byte int, and any non-zero value reads as true.
     */
    fun Parcel.readBoolean(header: Int): Boolean {
        checkSize(this, header, 4)
        return readInt() != 0
    }

    fun Parcel.readByte(header: Int): Byte {
        checkSize(this, header, 4)
        // Stored as a 4-byte int and truncated to its low 8 bits. For example, 0x1FF becomes -1.
        return readInt().toByte()
    }

    fun Parcel.readBundle(header: Int): Bundle? {
        val size = readFieldSize(this, header)
        val start = dataPosition()
        if (size == 0) {
            return null
        }
        // The no-argument call resolves to Parcel's own member readBundle, not to this extension,
        // because member functions win over extensions.
        val result = readBundle()
        setDataPosition(start + size)
        return result
    }

    fun Parcel.readIntArray(header: Int): IntArray? {
        val size = readFieldSize(this, header)
        val start = dataPosition()
        if (size == 0) {
            return null
        }
        // The same null-on-zero and jump-to-end pattern as readParcelable, applied to an int
        // array.
        val result = createIntArray()
        setDataPosition(start + size)
        return result
    }

    fun Parcel.readString(header: Int): String? {
        val size = readFieldSize(this, header)
        val start = dataPosition()
        if (size == 0) {
            return null
        }
        // Resolves to Parcel's member readString, since the member with no arguments takes
        // precedence over this extension.
        val result = readString()
        setDataPosition(start + size)
        return result
    }

    fun <T : Parcelable> Parcel.readTypedArray(header: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = readFieldSize(this, header)
        val start = dataPosition()
        if (size == 0) {
            return null
        }
        // The same null-on-zero and jump-to-end pattern as readParcelable, applied to a typed
        // array.
        val result = createTypedArray(creator)
        setDataPosition(start + size)
        return result
    }

    fun saveActivityState(activity: Activity, outState: Bundle) {
        // Nothing is saved.
    }

    @JvmStatic
    fun cornerRadiusToString(packedValue: Long): String {
        // The value packs two float bit patterns: x in the high 32 bits and y in the low 32 bits.
        val x = Float.fromBits((packedValue shr 32).toInt())
        val y = Float.fromBits((packedValue and 0xffffffffL).toInt())
        // Equal radii print as one circular value. Different ones print as an elliptical pair.
        if (x == y) {
            return "CornerRadius.circular(" + formatFloat(x) + ")"
        }
        return "CornerRadius.elliptical(" + formatFloat(x) + ", " + formatFloat(y) + ")"
    }

    fun traceIfAllowed(
        scopes: IScopes,
        requestUrl: String,
        thirdPartyBaggageHeaders: List<String>?,
        span: ISpan?
    ): TracingUtils.TracingHeaders? {
        val options = scopes.options
        // Headers are produced only when trace sampling is on and the request URL matches one of
        // the configured propagation targets. Otherwise the method returns null.
        if (options.isTraceSampling && matchesPropagationTargets(requestUrl, options.tracePropagationTargets)) {
            val scopeOptions = scopes.options
            // A live span takes priority: its own trace and baggage headers are returned, merged
            // with any third-party baggage headers.
            if (span != null && !span.isNoOp) {
                val sentryTraceHeader = span.toSentryTrace()
                val baggageHeader = span.toBaggageHeader(thirdPartyBaggageHeaders)
                return TracingUtils.TracingHeaders(sentryTraceHeader, baggageHeader)
            }
            var propagationContext: PropagationContext? = null
            // Without a usable span, the scope's propagation context is used. It is captured from
            // the configureScope callback into a local variable, and if it stays null no headers
            // are returned.
            scopes.configureScope { scope -> propagationContext = TracingUtils.maybeUpdateBaggage(scope, scopeOptions) }
            val context = propagationContext
            if (context != null) {
                val baggageHeader = BaggageHeader.fromBaggageAndOutgoingHeader(context.baggage, thirdPartyBaggageHeaders)
                val spanId = context.spanId
                val traceId = context.traceId
                // Builds the trace header from the propagation context's trace and span ids, with
                // null for the sampled flag.
                val sentryTraceHeader = SentryTraceHeader(traceId, spanId, null)
                return TracingUtils.TracingHeaders(sentryTraceHeader, baggageHeader)
            }
        }
        return null
    }

    fun traverseViewHierarchy(view: View, parentNode: ViewHierarchyNode, options: SentryOptions) {
        // Plain views have no children to record, and their own node has already been made by the
        // caller.
        if (view !is ViewGroup) {
            return
        }
        // A Compose host view is matched by class name. Its layout tree is walked instead of its
        // Android children, and the method returns so that the Android children are not walked as
        // well.
        if (view.javaClass.name.contains("AndroidComposeView")) {
            try {
                val root = (view as? Owner)?.root
                if (root != null) {
                    traverseComposeTree(root, parentNode, true, options)
                    return
                }
            } catch (e: Throwable) {
                // On any failure the error is only logged, and control falls through to the
                // ordinary child walk below.
                options.logger.log(
                    SentryLevel.ERROR,
                    e,
                    "Error traversing Compose tree. Most likely you're using an unsupported version of\nandroidx.compose.ui:ui. The minimum supported version is 1.5.0. If it's a newer\nversion, please open a github issue with the version you're using, so we can add\nsupport for it."
                )
            }
        }
        if (view.childCount == 0) {
            return
        }
        // Children are walked depth-first. Null children are skipped, and each child's node is
        // created before recursing into it.
        val childNodes = ArrayList<ViewHierarchyNode>(view.childCount)
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            if (child != null) {
                view.indexOfChild(child)
                val childNode = createViewNode(child, parentNode, options)
                childNodes.add(childNode)
                traverseViewHierarchy(child, childNode, options)
            }
        }
        // The new list replaces whatever children the parent node had.
        parentNode.children = childNodes
    }

    @Composable
    fun PriceLegend() {
        // Rows are listed in a fixed order, from PriceLevel.CHEAPEST to UNKNOWN with two app
        // colours in between. The CHEAP and EXPENSIVE rows are highlighted, and a 16 dp spacer
        // follows the last row.
        Column {
            PriceLegendItem(2131952099, PriceLevel.CHEAPEST.color)
            PriceLegendItem(2131952098, PriceLevel.CHEAPER.color)
            PriceLegendItem(2131952097, PriceLevel.CHEAP.color, highlighted = true)
            PriceLegendItem(2131952096, PriceLevel.AVERAGE.color)
            PriceLegendItem(2131952100, PriceLevel.EXPENSIVE.color, highlighted = true)
            PriceLegendItem(2131952095, AppColors.legendAccent)
            PriceLegendItem(2131952101, PriceLevel.UNKNOWN.color)
            PriceLegendItem(2131952103, AppColors.legendMuted)
            Spacer(Modifier.height(16.dp))
        }
    }

    @Composable
    fun GradientOverlay(modifier: Modifier = Modifier, colors: List<Color>) {
        // The caller's modifier comes first, then the vertical gradient across colors from top to
        // bottom, filling the full width and 20% of the available height.
        Spacer(
            modifier
                .background(Brush.verticalGradient(colors))
                .fillMaxWidth(1.0f)
                .fillMaxHeight(0.2f)
        )
    }

    @Composable
    fun PriceLegendSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // The switch state is not held here: checked comes from the caller and changes are
        // reported through onCheckedChange. PriceLegend is passed as the row's content.
        SettingsSwitchRow(
            Modifier.padding(bottom = 16.dp),
            SwitchRowStyle.DROPDOWN,
            2131230950,
            2131952102,
            checked,
            onCheckedChange
        ) {
            PriceLegend()
        }
    }

    @Composable
    fun ProvideBackStackEntryOwners(
        entry: NavBackStackEntry,
        saveableStateHolder: SaveableStateHolder,
        content: @Composable () -> Unit
    ) {
        // Makes the back-stack entry the view-model store, lifecycle and saved-state owner for the
        // content. The viewModel() call in ProvideSaveableState, and any inside content, is
        // therefore scoped to this entry.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides entry,
            LocalLifecycleOwner provides entry,
            LocalSavedStateRegistryOwner provides entry
        ) {
            ProvideSaveableState(saveableStateHolder, content)
        }
    }

    @Composable
    fun ReminderSettingsActivityScreen(viewModel: ReminderSettingsViewModel = hiltViewModel()) {
        val activity = LocalContext.current as? ComponentActivity
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after every successful composition, so the system bar colour is
        // reapplied each time.
        SideEffect {
            systemUiController.setSystemBarsColor(AppColors.screenBackground)
        }
        val navController = rememberNavController()
        // The navigator is remembered per nav controller, so recompositions reuse the same
        // instance.
        val navigator = remember(navController) { AppNavigator(navController) }
        // Once loading has finished, a missing parking reminder is replaced by an enabled one.
        // This repeats on each composition until the state holds a parking reminder.
        if (!viewModel.state.isLoading && viewModel.state.parkingReminder == null) {
            viewModel.updateReminder(ReminderSetting(ReminderType.PARKING_REMINDER, true))
        }
        ScreenScaffold(2131952556, 2131230939, { activity?.finish() }) {
            // Passes isInitialSetup false, and true for both permission and notification status,
            // so this variant shows no permission prompts. A notification request opens the app
            // settings.
            ReminderSettingsContent(viewModel, navigator, false, true, true) {
                activity?.let { openAppSettings(it) }
            }
        }
        // The false argument is the enabled flag, so this handler does not intercept the back
        // press.
        BackHandler(false) { activity?.finish() }
        // The view model refreshes each time the screen resumes.
        OnResumeEffect(null) { viewModel.refresh() }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun ReminderSettingsScreen(
        viewModel: ReminderSettingsViewModel = hiltViewModel(),
        navigator: AppNavigator,
        activeParkingActionTimeIntervalResultRecipient: NavResultRecipient,
        parkingActionScheduledStopTimeInAdvanceResultRecipient: NavResultRecipient,
        isInitialSetup: Boolean
    ) {
        val context = LocalContext.current
        // The runtime notification permission exists only from API 33, so below that the state is
        // null and all uses below go through ?. calls.
        val notificationPermission = if (Build.VERSION.SDK_INT >= 33) {
            rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        } else {
            null
        }
        // A system-level notifications switch, read once here and read again on every resume
        // further down.
        val notificationsEnabled = remember {
            mutableStateOf((context.getSystemService("notification") as NotificationManager).areNotificationsEnabled())
        }
        // Results from the destinations this screen navigates to are forwarded to the view model.
        activeParkingActionTimeIntervalResultRecipient.onResult { result ->
            viewModel.onActiveParkingActionTimeIntervalResult(result)
        }
        if (!isInitialSetup) {
            // The constant key makes the load run once per entry into composition, and only
            // outside the initial setup flow.
            LaunchedEffect(true) {
                viewModel.loadReminders()
            }
        }
        parkingActionScheduledStopTimeInAdvanceResultRecipient.onResult { result ->
            viewModel.onScheduledStopTimeInAdvanceResult(result)
        }
        val reminderPermission = rememberPermissionState(AppPermissions.reminderPermission)
        // During initial setup a missing parking reminder is seeded once loading ends, in the same
        // way as the activity variant.
        if (isInitialSetup && !viewModel.state.isLoading && viewModel.state.parkingReminder == null) {
            viewModel.updateReminder(ReminderSetting(ReminderType.PARKING_REMINDER, true))
        }
        ScreenScaffold(2131952556, 2131230900, { navigator.navigateUp() }) {
            ReminderSettingsContent(
                viewModel,
                navigator,
                isInitialSetup,
                reminderPermission.status.isGranted,
                notificationsEnabled.value
            ) {
                // The notification permission request from the content is launched directly. Below
                // API 33 the state is null and nothing is launched.
                notificationPermission?.launchPermissionRequest()
            }
        }
        BackHandler(false) { navigator.navigateUp() }
        if (viewModel.state.showDialog) {
            ConfirmationDialog({ viewModel.onDialogConfirmed() }, { viewModel.onDialogDismissed() })
        }
        // On each resume, the system switch is re-read. The view model is then told the
        // notification status: the permission grant on API 33+, otherwise the system switch.
        OnResumeEffect(null) {
            notificationsEnabled.value =
                (context.getSystemService("notification") as NotificationManager).areNotificationsEnabled()
            viewModel.onNotificationStatusChanged(notificationPermission?.status?.isGranted ?: notificationsEnabled.value)
        }
        if (viewModel.state.requestNotificationPermission) {
            val grantedStatus = notificationPermission?.status
            // Once granted, the request is consumed and the scheduled reminders are refreshed in
            // the view model's scope.
            if (grantedStatus != null && grantedStatus.isGranted) {
                viewModel.consumeNotificationRequest()
                viewModel.viewModelScope.launch { refreshScheduledReminders() }
            } else {
                val rationaleStatus = notificationPermission?.status
                // The system dialog is asked for only when no rationale is needed and
                // notifications are enabled, and the launch is deferred to after composition.
                // Otherwise the request is consumed and the app's notification settings page is
                // opened for this package.
                if ((rationaleStatus == null || !rationaleStatus.shouldShowRationale) && notificationsEnabled.value) {
                    SideEffect {
                        notificationPermission?.launchPermissionRequest()
                    }
                } else {
                    viewModel.consumeNotificationRequest()
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    context.startActivity(intent)
                }
            }
        }
        if (viewModel.state.requestReminderPermission) {
            // Granted clears the flag. When a rationale is needed, the flag is cleared and app
            // settings are opened. Otherwise the request is launched after composition.
            if (reminderPermission.status.isGranted) {
                viewModel.updateState(viewModel.state.copy(requestReminderPermission = false))
            } else if (reminderPermission.status.shouldShowRationale) {
                viewModel.updateState(viewModel.state.copy(requestReminderPermission = false))
                openAppSettings(context)
            } else {
                SideEffect {
                    reminderPermission.launchPermissionRequest()
                }
            }
        }
    }

    @Composable
    fun ReminderSettingsContent(
        viewModel: ReminderSettingsViewModel,
        navigator: AppNavigator,
        isInitialSetup: Boolean,
        hasReminderPermission: Boolean,
        notificationsEnabled: Boolean,
        onRequestNotificationPermission: () -> Unit
    ) {
        val scrollState = rememberAppScrollState()
        Column(
            Modifier
                .fillMaxSize()
                .background(AppColors.screenBackground)
                .appVerticalScroll(scrollState, true)
        ) {
            val state = viewModel.state
            // Nothing, not even the summary, frequency or permission sections, is drawn until at
            // least one of the parking, interval or stop reminders is present.
            if (listOf(state.parkingReminder, state.intervalReminder, state.stopReminder).any { it != null }) {
                Spacer(Modifier.height(8.dp))
                // The intro animates in during initial setup or while the view model reports
                // editing.
                AnimatedVisibility(isInitialSetup || viewModel.isEditing()) {
                    ReminderIntro(isInitialSetup, viewModel, navigator)
                }
                val parkingReminder = viewModel.state.parkingReminder
                if (parkingReminder != null) {
                    Spacer(Modifier.height(16.dp))
                    // Each section is preceded by a 16 dp spacer and shows only when its state is
                    // non-null. Toggles and options go back to the view model, and navigation
                    // requests go to the navigator.
                    ParkingReminderSection(
                        parkingReminder.timing,
                        parkingReminder.enabled,
                        { viewModel.onParkingReminderEnabledChange(it) },
                        parkingReminder.optionEnabled,
                        { viewModel.onParkingReminderOptionChange(it) },
                        isInitialSetup,
                        viewModel.isEditing(),
                        { navigator.navigate(it) },
                        notificationsEnabled,
                        onRequestNotificationPermission
                    )
                }
                val intervalReminder = viewModel.state.intervalReminder
                if (intervalReminder != null) {
                    Spacer(Modifier.height(16.dp))
                    IntervalReminderSection(
                        intervalReminder.timing,
                        intervalReminder.enabled,
                        { viewModel.onIntervalReminderEnabledChange(it) },
                        intervalReminder.optionEnabled,
                        { viewModel.onIntervalReminderOptionChange(it) },
                        isInitialSetup,
                        viewModel.isEditing(),
                        { navigator.navigate(it) }
                    )
                }
                val stopReminder = viewModel.state.stopReminder
                if (stopReminder != null) {
                    Spacer(Modifier.height(16.dp))
                    StopReminderSection(
                        stopReminder.enabled,
                        { viewModel.onStopReminderEnabledChange(it) },
                        stopReminder.optionEnabled,
                        { viewModel.onStopReminderOptionChange(it) },
                        isInitialSetup,
                        viewModel.isEditing()
                    )
                }
                val summaryReminder = viewModel.state.summaryReminder
                if (summaryReminder != null) {
                    Spacer(Modifier.height(16.dp))
                    SummaryReminderSection(
                        summaryReminder.enabled,
                        { viewModel.onSummaryReminderEnabledChange(it) },
                        isInitialSetup
                    )
                }
                val frequencyReminder = viewModel.state.frequencyReminder
                if (frequencyReminder != null) {
                    Spacer(Modifier.height(16.dp))
                    FrequencyReminderSection(
                        frequencyReminder.frequency,
                        { viewModel.onFrequencyChange(it) }
                    )
                }
                val permissionReminder = viewModel.state.permissionReminder
                if (permissionReminder != null) {
                    Spacer(Modifier.height(16.dp))
                    // The permission section reports whether the reminder permission is granted
                    // and asks the view model to request it. That request is handled in
                    // ReminderSettingsScreen.
                    PermissionReminderSection(
                        permissionReminder.enabled,
                        { viewModel.onPermissionReminderEnabledChange(it) },
                        isInitialSetup,
                        hasReminderPermission,
                        { viewModel.requestReminderPermission() }
                    )
                }
                // A 32 dp spacer at the end leaves room below the last section when scrolled to
                // the bottom.
                Spacer(Modifier.height(32.dp))
            }
        }
    }

    /**
     * Walks from the runtime class up to, but not including, Object. It returns the first declared
     * field whose type is exactly Window.Callback, and fields typed as a subtype do not match.
     * Within one class the field order is whatever getDeclaredFields gives.
     */
    fun Window.Callback.findDelegateField(): Field? {
        var windowCallbackClass: Class<*>? = javaClass
        while (windowCallbackClass != null && windowCallbackClass != Any::class.java) {
            val declaredFields = windowCallbackClass.declaredFields
            for (field in declaredFields) {
                if (field.type == Window.Callback::class.java) {
                    return field
                }
            }
            windowCallbackClass = windowCallbackClass.superclass
        }
        return null
    }

    /**
     * Appends callbacks from the outermost one inward. An Activity or AlertDialog is added and
     * ends the walk, a WindowCallbackWrapper is followed through its delegate, and any other
     * callback is followed through the reflected delegate field. The walk stops when no such field
     * exists or the field holds null.
     */
    fun Window.Callback.listCallbacks(result: ArrayList<Window.Callback>) {
        var currentCallback: Window.Callback? = this
        while (currentCallback != null) {
            addCallback(result, currentCallback)
            if (currentCallback is Activity || currentCallback is AlertDialog) {
                break
            }
            if (currentCallback is WindowCallbackWrapper) {
                currentCallback = currentCallback.delegate
                continue
            }
            val field = currentCallback.findDelegateField() ?: break
            currentCallback = readField(currentCallback, field) as Window.Callback?
        }
    }

    @Composable
    fun ProvideSaveableState(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
        // The view model comes from the current LocalViewModelStoreOwner, which is the back-stack
        // entry when called through ProvideBackStackEntryOwners.
        val entryViewModel = viewModel<EntryStateViewModel>()
        // A weak reference lets the view model reach the holder without keeping it reachable. It
        // is reassigned on every composition.
        entryViewModel.stateHolderRef = WeakReference(saveableStateHolder)
        // Keying the saved state by the view model's id ties the content's saved state to the
        // entry's view model.
        saveableStateHolder.SaveableStateProvider(entryViewModel.id, content)
    }

    /**
     * Compares array[offset until offset + length] with other element by element using equals. For
     * example, offset 2 and length 3 compare array[2..4] with other[0..2]. A length that differs
     * from other.size returns false without indexing.
     */
    fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
        if (length == other.size) {
            for (i in 0 until length) {
                if (array[offset + i] != other[i]) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun rangeToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
        // The capacity guess is three chars per element plus the brackets.
        val builder = StringBuilder(length * 3 + 2)
        builder.append("[")
        for (i in 0 until length) {
            if (i > 0) {
                builder.append(", ")
            }
            val element = array[offset + i]
            // An element that is the collection itself prints as a placeholder, which keeps a
            // self-containing collection from recursing forever. For example, two elements "a" and
            // "b" give "[a, b]".
            if (element === thisCollection) {
                builder.append("(this Collection)")
            } else {
                builder.append(element)
            }
        }
        return builder.append("]").toString()
    }

    fun addOnDrawListenerSafely(view: View?, listener: u_2) {
        // The listener is added only when the view exists and its tree observer is still alive.
        if (view != null && view.viewTreeObserver != null && view.viewTreeObserver.isAlive) {
            try {
                view.viewTreeObserver.addOnDrawListener(listener)
            } catch (e: IllegalStateException) {
                // The observer may die between the check and the call.
            }
        }
    }

    fun ensureBaggage(
        baggage: Baggage?,
        decisionSampled: Boolean?,
        decisionSampleRate: Double?,
        decisionSampleRand: Double?
    ): Baggage {
        // With no baggage given, a new one is created with a no-op logger.
        val result = baggage ?: Baggage(NoOpLogger.getInstance())
        if (result.sampleRand == null) {
            val baggageSampleRate = result.sampleRate
            // A missing sampleRand is derived from the sampling decision. The baggage's own sample
            // rate is preferred, and the decision's rate is used only when the baggage has none.
            // For example, a baggage rate of 0.5 and a decision rate of 0.1 pass 0.5.
            val sampleRand = backfillSampleRand(
                decisionSampled,
                decisionSampleRand,
                baggageSampleRate ?: decisionSampleRate
            )
            // A frozen baggage keeps its missing sampleRand, since only mutable baggage accepts
            // the new value.
            if (result.isMutable) {
                result.sampleRand = sampleRand
            }
        }
        // Freezes a mutable baggage that asks for it, after sampleRand has been filled in, so
        // later writes cannot change the values just set.
        if (result.isMutable && result.isShouldFreeze) {
            result.freeze()
        }
        return result
    }

    fun equalsPacked(first: Long, second: Long): Boolean {
        // Packed values are compared as raw Long bits.
        return first == second
    }

    /** [equalsPacked] under the name the Java geometry classes call. */
    @JvmStatic
    fun longsEqual(first: Long, second: Long): Boolean = equalsPacked(first, second)

    /**
     * Returns the last element actually reached by start..end stepping by step. For example, start
     * 0, end 10 and step 3 give 10 - (1 - 0).mod(3) = 9.
     */
    fun progressionLastElement(start: Int, end: Int, step: Int): Int {
        if (step > 0) {
            if (start < end) {
                // mod always yields a non-negative remainder, so negative bounds work too. For
                // example, start 1, end 10 and step 3 give 10 - 0 = 10.
                return end - (end.mod(step) - start.mod(step)).mod(step)
            }
        } else {
            // The step is zero here, because positive steps were handled above.
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            if (start > end) {
                val positiveStep = -step
                // Mirrors the positive case for descending ranges. For example, start 10, end 0
                // and step -3 give (1 - 0).mod(3) + 0 = 1, the last of 10, 7, 4, 1.
                return (start.mod(positiveStep) - end.mod(positiveStep)).mod(positiveStep) + end
            }
        }
        // Empty or single-element ranges (start >= end for a positive step, start <= end for a
        // negative one) return end unchanged.
        return end
    }

}
