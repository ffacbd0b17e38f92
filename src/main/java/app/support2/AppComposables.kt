/*
 * Gathers shared helpers in one companion object: Compose building blocks for buttons, a bottom
 * sheet, a title bar and a scaffold with a pinned top bar, plus non-UI checks and lookups for
 * serializers, index ranges, class loaders, network errors and event parsing. The UI helpers build
 * on one another. The three text cards draw their content through ProgressOrLabel,
 * DismissibleDialog uses TitleBarWithClose as its drag handle, and ParkingActionTutorial wraps
 * ActiveParkingActionSettings in ParkingTutorialContent. Serializer helpers combine pa and
 * SupportUtils lookups, each with its own fallback. The abstract class itself adds only a
 * null-aware equality built on valuesEqual.
 */
package app.support2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import parking.ActiveParkingActionSettings
import app.map.ParkingTutorialState
import app.theme.AppColors
import theme.AppTypography
import tutorial.ParkingTutorialContent
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

abstract class AppComposables() {

    constructor(ignored: Int) : this()

    /**
     * Subclasses supply the comparison for two non-null values. areEqualNullSafe calls it only
     * after the identity check fails, so it never receives the same reference twice.
     */
    abstract fun valuesEqual(a: Any, b: Any): Boolean

    /**
     * Equality where two `null`s are equal and a `null`/non-`null` pair is not;
     * two non-`null` values are compared by [valuesEqual].
     */
    open fun areEqualNullSafe(a: Any?, b: Any?): Boolean {
        // The identity check handles both-null and same-instance in one step. For example,
        // areEqualNullSafe(null, null) returns true here, and valuesEqual is never reached.
        if (a === b) return true
        if (a != null && b != null) return valuesEqual(a, b)
        return false
    }

    companion object {
        /**
         * A mutable static field with no synchronization in this class. Any code that writes it
         * from several threads has to arrange its own visibility.
         */
        @JvmField
        var workerThread: Thread? = null

        const val NONE: Int = 0

        @JvmStatic
        fun lookupSerializer(kClass: KClass<*>): KSerializer<*>? {
            // The pa.b0_2.d lookup is tried first. The class-keyed map pa.i0_2.a is consulted only
            // when that returns null. A class found in neither place yields null rather than an
            // exception.
            return pa.b0_2.d(kClass) ?: pa.i0_2.a[kClass] as KSerializer<*>?
        }

        @JvmStatic
        fun lookupSerializerForType(module: ca.n_2, type: KType): KSerializer<Any?>? {
            return SupportUtils.serializerForType(module, type, false)
        }

        /** Returns null when a serializer is missing, unless [failOnMissing] is set, which throws instead. */
        @JvmStatic
        fun lookupTypeArgumentSerializers(
            module: ca.n_2,
            typeArguments: List<KType>,
            failOnMissing: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            // The strict path passes true to serializerForType. If that still gives null, it
            // builds the serializer through pa.b0_2.j(pa.b0_2.i(type)), so every type argument
            // gets an entry.
            if (failOnMissing) {
                val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = SupportUtils.serializerForType(module, type, true)
                        ?: pa.b0_2.j(pa.b0_2.i(type))
                    serializers.add(serializer)
                }
                return serializers
            }
            // The lenient path stops at the first type argument without a serializer and returns
            // null for the whole list, so no partial list is returned. The result keeps the order
            // of typeArguments in both paths.
            val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
            for (type in typeArguments) {
                val serializer = lookupSerializerForType(module, type) ?: return null
                serializers.add(serializer)
            }
            return serializers
        }

        /** Converts a value holding an unsigned 64-bit number to a double. */
        @JvmStatic
        fun unsignedLongToDouble(value: Long): Double {
            // ushr 11 clears the sign so the top 53 bits convert as a non-negative value, which a
            // double holds exactly. Multiplying by 2048 restores the shift, and the low 11 bits
            // are added back. For example, -1 (all 64 bits set) gives (2^53 - 1) * 2048 + 2047,
            // which rounds to 2^64 as a double.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        @Composable
        fun ParkingActionTutorial(
            timeInterval: Int?,
            pushEnabled: Boolean,
            onActiveParkingActionPushCheckedChange: (Boolean) -> Unit,
            smsEnabled: Boolean,
            onActiveParkingActionSMSCheckedChange: (Boolean) -> Unit,
            pushAvailable: Boolean,
            smsAvailable: Boolean,
            onNavigateToActiveParkingActionTimeIntervalScreen: (Int?) -> Unit,
            reminderActive: Boolean,
            finishTutorial: () -> Unit
        ) {
            // Only the reminder step is highlighted, and only while reminderActive is true.
            // Otherwise null is passed and nothing is highlighted.
            val highlightedState = if (reminderActive) ParkingTutorialState.REMINDER else null
            // The remembered lambdas keep the same identity across recompositions, so
            // ParkingTutorialContent does not see new callbacks on each pass. onFinish is
            // recreated only when finishTutorial changes. The state-change and dismiss callbacks
            // do nothing.
            val onStateChange = remember { { _: ParkingTutorialState? -> } }
            val onFinish = remember(finishTutorial) { { finishTutorial() } }
            val onDismiss = remember { {} }
            // The arguments are positional. The list holds the single REMINDER step, and the map
            // pairs that step with 500L.
            ParkingTutorialContent(
                highlightedState,
                onStateChange,
                onFinish,
                null,
                onDismiss,
                listOf(ParkingTutorialState.REMINDER),
                mapOf(ParkingTutorialState.REMINDER to 500L)
            ) {
                // ActiveParkingActionSettings takes pushAvailable before smsEnabled, an order that
                // differs from this function's own parameters. Any reordering here must match its
                // signature, because mismatched Booleans would still compile.
                ActiveParkingActionSettings(
                    timeInterval,
                    pushEnabled,
                    onActiveParkingActionPushCheckedChange,
                    pushAvailable,
                    smsEnabled,
                    onActiveParkingActionSMSCheckedChange,
                    smsAvailable,
                    onNavigateToActiveParkingActionTimeIntervalScreen
                )
            }
        }

        @JvmStatic
        @Composable
        fun ClickableIconButton(
            onClick: () -> Unit,
            selected: Boolean,
            bgColor: Color,
            modifier: Modifier = Modifier,
            iconColor: Color,
            elevation: FloatingActionButtonElevation,
            enabled: Boolean
        ) {
            // The FAB content color is transparent, so the icon's visible color comes only from
            // the tint set below.
            FloatingActionButton(
                onClick = onClick,
                modifier = modifier,
                shape = CircleShape,
                containerColor = bgColor,
                contentColor = Color.Transparent,
                elevation = elevation
            ) {
                // One of two drawable resource ids is shown, chosen by selected. The enabled flag
                // only dims the tint to 38% alpha; onClick is forwarded either way.
                Icon(
                    painter = painterResource(if (selected) 2131231008 else 2131230939),
                    contentDescription = null,
                    tint = if (enabled) iconColor else iconColor.copy(alpha = 0.38f)
                )
            }
        }

        @JvmStatic
        @Composable
        fun TextRowCard(
            onClick: () -> Unit,
            text: String,
            textStyle: TextStyle,
            colors: ButtonColors,
            progressColor: Color,
            enabled: Boolean,
            loading: Boolean,
            modifier: Modifier,
            interactionSource: MutableInteractionSource
        ) {
            // clicks are ignored while loading
            val onClickUnlessLoading = remember(loading, onClick) { { if (!loading) onClick() } }
            // The Button's own enabled flag is separate from loading. While loading, the button
            // keeps its enabled look, but the remembered wrapper drops clicks. The wrapper is
            // keyed on loading so it reads the current value.
            Button(
                onClick = onClickUnlessLoading,
                modifier = modifier,
                enabled = enabled,
                shape = RoundedCornerShape(28),
                colors = colors,
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                interactionSource = interactionSource
            ) {
                ProgressOrLabel(text, textStyle, progressColor, loading)
            }
        }

        /** Shows a progress spinner instead of the label while [loading]. */
        @JvmStatic
        @Composable
        fun ProgressOrLabel(
            label: String,
            labelStyle: TextStyle,
            statusColor: Color,
            loading: Boolean
        ) {
            // The box fills the button's width so the 24dp spinner and the label are centered in
            // the same place. Switching loading on or off therefore does not move the content
            // sideways.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                if (loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = statusColor)
                } else {
                    Text(text = label, modifier = Modifier.align(Alignment.Center), style = labelStyle)
                }
            }
        }

        @JvmStatic
        @Composable
        fun ElevatedTextCard(
            onClick: () -> Unit,
            text: String,
            textStyle: TextStyle,
            colors: ButtonColors,
            progressColor: Color,
            enabled: Boolean,
            loading: Boolean,
            modifier: Modifier,
            interactionSource: MutableInteractionSource
        ) {
            // This card differs from TextRowCard only by using OutlinedButton with a 1dp accent
            // border.
            val border = BorderStroke(1.dp, AppColors.accent)
            // clicks are ignored while loading
            val onClickUnlessLoading = remember(loading, onClick) { { if (!loading) onClick() } }
            OutlinedButton(
                onClick = onClickUnlessLoading,
                modifier = modifier,
                enabled = enabled,
                shape = RoundedCornerShape(28),
                colors = colors,
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                border = border,
                contentPadding = PaddingValues(horizontal = 16.dp),
                interactionSource = interactionSource
            ) {
                ProgressOrLabel(text, textStyle, progressColor, loading)
            }
        }

        @JvmStatic
        @Composable
        fun OutlinedTextCard(
            onClick: () -> Unit,
            text: String,
            textStyle: TextStyle,
            colors: ButtonColors,
            progressColor: Color,
            enabled: Boolean,
            loading: Boolean,
            modifier: Modifier,
            interactionSource: MutableInteractionSource
        ) {
            // clicks are ignored while loading
            val onClickUnlessLoading = remember(loading, onClick) { { if (!loading) onClick() } }
            // Renders the same filled Button as TextRowCard with the same shape, padding and click
            // gating. Any difference in look comes only from the colors passed in.
            Button(
                onClick = onClickUnlessLoading,
                modifier = modifier,
                enabled = enabled,
                shape = RoundedCornerShape(28),
                colors = colors,
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                interactionSource = interactionSource
            ) {
                ProgressOrLabel(text, textStyle, progressColor, loading)
            }
        }

        /** A bottom sheet that stays composed until its hide animation has finished after [visible] turns false. */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun DismissibleDialog(
            visible: Boolean,
            onDismiss: () -> Unit,
            titleRes: Int,
            content: @Composable () -> Unit
        ) {
            val scope = rememberCoroutineScope()
            // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half
            // height.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // showSheet lags behind visible. It turns true at once when visible does, but turns
            // false only after hide() completes, so the sheet stays composed long enough to
            // animate out.
            var showSheet by remember { mutableStateOf(false) }
            LaunchedEffect(visible) {
                if (visible) {
                    showSheet = true
                } else {
                    // The hide runs in the remembered scope rather than the effect's own
                    // coroutine, so restarting the effect does not cancel it directly.
                    // invokeOnCompletion fires on normal completion and on cancellation alike, so
                    // showSheet is reset in both cases.
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet = false }
                }
            }
            if (showSheet) {
                // A user dismissal only calls onDismiss. The sheet disappears once the caller sets
                // visible to false and the effect above runs.
                ModalBottomSheet(
                    onDismissRequest = onDismiss,
                    sheetState = sheetState,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                    containerColor = AppColors.background,
                    dragHandle = { TitleBarWithClose(titleRes, onDismiss) }
                ) {
                    content()
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun TitleBarWithClose(titleRes: Int, onCloseClick: () -> Unit) {
            // The title is centered across the full width, and the close button is overlaid at the
            // end. The title therefore stays centered whether or not the button takes space.
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = AppTypography.title.copy(color = AppColors.textPrimary)
                )
                // no minimum touch-target padding around the close button
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun ActionButton(
            onClick: () -> Unit,
            labelRes: Int,
            bgColor: Color,
            modifier: Modifier = Modifier,
            contentColor: Color = Color.White,
            elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.bottomAppBarFabElevation(),
            loading: Boolean = false
        ) {
            // The FAB content color is transparent, so the label and spinner colors come only from
            // contentColor. Unlike the text cards, onClick is passed through unchanged while
            // loading.
            FloatingActionButton(
                onClick = onClick,
                modifier = modifier,
                shape = CircleShape,
                containerColor = bgColor,
                contentColor = Color.Transparent,
                elevation = elevation
            ) {
                if (loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor)
                } else {
                    Text(text = stringResource(labelRes), color = contentColor)
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun NestedScrollContainer(
            titleRes: Int,
            navigationIconRes: Int? = null,
            onNavigationClick: (() -> Unit)? = null,
            titleContent: (@Composable () -> Unit)? = null,
            titleColor: Color = AppColors.accent,
            actions: @Composable RowScope.() -> Unit = {},
            content: @Composable () -> Unit
        ) {
            // With the pinned behavior the top bar never scrolls away. The nestedScroll modifier
            // feeds the content's scroll events to the behavior so the bar can react to them.
            val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
            Scaffold(
                modifier = Modifier
                    .systemBarsPadding()
                    .background(AppColors.background, RectangleShape)
                    .nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    CenterAlignedTopAppBar(
                        title = {
                            if (titleContent != null) {
                                titleContent()
                            } else {
                                Text(text = stringResource(titleRes), color = titleColor)
                            }
                        },
                        navigationIcon = {
                            if (navigationIconRes != null && onNavigationClick != null) {
                                IconButton(onClick = onNavigationClick) {
                                    Icon(
                                        painter = painterResource(navigationIconRes),
                                        contentDescription = null,
                                        tint = titleColor
                                    )
                                }
                            }
                        },
                        actions = actions,
                        scrollBehavior = scrollBehavior
                    )
                }
            ) {
                content()
            }
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: kotlinx.serialization.encoding.Encoder) {
            if ((encoder as? kotlinx.serialization.encoding.Encoder) == null) {
                throw IllegalStateException("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${encoder::class}")
            }
        }

        @JvmStatic
        fun requireJsonDecoder(decoder: kotlinx.serialization.encoding.Decoder): qa.l_2 {
            // The safe cast yields null for any decoder that is not a qa.l_2, which turns into an
            // IllegalStateException naming the decoder's runtime class.
            return decoder as? qa.l_2
                ?: throw IllegalStateException("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${decoder::class}")
        }

        @JvmStatic
        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
            // The bounds are checked before the ordering. For example, (2, 5, 4) throws
            // IndexOutOfBoundsException, (3, 1, 4) throws IllegalArgumentException from require,
            // and the empty range (4, 4, 4) passes.
            if (startIndex < 0 || endIndex > size) throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            if (startIndex > endIndex) require(false) { "startIndex: $startIndex > endIndex: $endIndex" }
        }

        @JvmStatic
        fun checkNonNullEntry(key: Any?, value: Any?) {
            // The key is checked first, so an entry with both key and value null reports the null
            // key.
            if (key == null) throw NullPointerException("null key in entry: null=$value")
            if (value == null) throw NullPointerException("null value in entry: $key=null")
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Same rules as checkStartEndIndex. For example, (-1, 2, 5) fails the bounds check,
            // while (2, 2, 5) is an allowed empty range.
            if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            if (fromIndex > toIndex) require(false) { "fromIndex: $fromIndex > toIndex: $toIndex" }
        }

        @JvmStatic
        fun resolveClassLoader(loader: ClassLoader?): ClassLoader {
            // Falls back in order: the given loader, then the current thread's context loader,
            // then the system loader. The result is therefore never null.
            return loader ?: Thread.currentThread().contextClassLoader ?: ClassLoader.getSystemClassLoader()
        }

        /** Reads one named field of a serialized event; returns false for names it does not know. */
        @JvmStatic
        fun readBaseEventField(
            event: io.sentry.B1_2,
            name: String,
            reader: io.sentry.z0_2,
            logger: io.sentry.S_2
        ): Boolean {
            // Names are matched exactly and case-sensitively. Each recognized name updates one
            // part of event and leads to true; contexts is merged through event.b.k rather than
            // assigned. Any other name returns false and leaves the entry for the caller to
            // handle.
            when (name) {
                "debug_meta" -> event.v = reader.P0(logger, io.sentry.clientreport.a_2(8))
                "server_name" -> event.k_2 = reader.R0()
                "contexts" -> {
                    val contexts = io.sentry.clientreport.a_2.c(reader, logger)
                    event.b.k(contexts)
                }
                "environment" -> event.g = reader.R0()
                "breadcrumbs" -> event.u = reader.q0(logger, io.sentry.d_2(0))
                "sdk" -> event.c = reader.P0(logger, io.sentry.clientreport.a_2(20))
                "dist" -> event.t = reader.R0()
                "tags" -> event.e = SupportUtils.copyMap(reader.O0() as Map<*, *>?)
                "user" -> event.i = reader.P0(logger, io.sentry.protocol.D_2(0))
                "extra" -> event.w = SupportUtils.copyMap(reader.O0() as Map<*, *>?)
                "event_id" -> event.a = reader.P0(logger, io.sentry.clientreport.a_2(22))
                "release" -> event.f = reader.R0()
                "request" -> event.d = reader.P0(logger, io.sentry.clientreport.a_2(18))
                "platform" -> event.h = reader.R0()
                else -> return false
            }
            return true
        }

        @JvmStatic
        fun packSizesOrdered(sizeClass: Int, sizeFamilies: Int, sizeTypes: Int, sizeActions: Int): Long {
            // For example, with sizeActions = 10000, limited and measured are 10000. That falls in
            // the first band, so maxValue becomes 65534 and both sizeClass and sizeFamilies are
            // capped at 65534. A measured size below 8191 keeps maxValue at 262142.
            var maxValue = 262142
            val min = minOf(sizeTypes, 262142)
            // Int.MAX_VALUE is kept as-is rather than capped. In that case measured falls back to
            // sizeTypes capped at 262142.
            val limited = if (sizeActions == Int.MAX_VALUE) Int.MAX_VALUE else minOf(sizeActions, 262142)
            val measured = if (limited == Int.MAX_VALUE) min else limited
            // the larger this size, the fewer bits remain for the other one
            if (measured >= 8191) {
                maxValue = when {
                    measured < 32767 -> 65534
                    measured < 65535 -> 32766
                    measured < 262143 -> 8190
                    else -> j1.b_2.l(measured)
                }
            }
            // sizeFamilies set to Int.MAX_VALUE passes through unchanged instead of being limited
            // by maxValue.
            val otherMax = if (sizeFamilies != Int.MAX_VALUE) minOf(maxValue, sizeFamilies) else Int.MAX_VALUE
            // The capped values go to j1.b_2.a in the order sizeClass, sizeFamilies, sizeTypes,
            // sizeActions, and its Long is returned.
            return j1.b_2.a(minOf(maxValue, sizeClass), otherMax, min, limited)
        }

        @JvmStatic
        fun packSizesSwapped(sizeFamilies: Int, sizeClass: Int, sizeTypes: Int, sizeActions: Int): Long {
            var maxValue = 262142
            // The roles are swapped compared with packSizesOrdered. sizeFamilies and sizeClass
            // supply the measured size, while sizeTypes and sizeActions are the ones limited by
            // maxValue.
            val min = minOf(sizeFamilies, 262142)
            val limited = if (sizeClass == Int.MAX_VALUE) Int.MAX_VALUE else minOf(sizeClass, 262142)
            val measured = if (limited == Int.MAX_VALUE) min else limited
            // the larger this size, the fewer bits remain for the other one
            if (measured >= 8191) {
                maxValue = when {
                    measured < 32767 -> 65534
                    measured < 65535 -> 32766
                    measured < 262143 -> 8190
                    else -> j1.b_2.l(measured)
                }
            }
            val otherMax = if (sizeActions != Int.MAX_VALUE) minOf(maxValue, sizeActions) else Int.MAX_VALUE
            // The first two arguments are the capped sizeFamilies and sizeClass, and the last two
            // are sizeTypes and sizeActions limited by maxValue. sizeActions equal to
            // Int.MAX_VALUE is again passed through.
            return j1.b_2.a(min, limited, minOf(maxValue, sizeTypes), otherMax)
        }

        /** True for connection failures, timeouts, resets by the peer and cancellations. */
        @JvmStatic
        fun isNetworkFailure(exception: Exception): Boolean {
            // SocketTimeoutException is not a SocketException subclass, so it is listed
            // separately.
            if (exception is UnknownHostException || exception is SocketException || exception is SocketTimeoutException || exception is TimeoutException) {
                return true
            }
            if (exception is SSLException) {
                // toString includes the class name as well as the message. Lowercasing with
                // Locale.ROOT keeps the match independent of the device language.
                val text = exception.toString().lowercase(Locale.ROOT)
                return text.contains("connection reset by peer")
            }
            // On the JVM, the coroutines CancellationException is an alias of this
            // java.util.concurrent class, so cancelled coroutines count as failures here too.
            return exception is CancellationException
        }

        /** Serializer for built-in generic classes, else one built from the class itself. */
        @JvmStatic
        fun parametrizedSerializer(
            kClass: KClass<*>,
            serializers: ArrayList<KSerializer<Any?>>,
            elementClassProducer: () -> Any?
        ): KSerializer<*>? {
            // The serializers list must hold one entry per type argument. Collections and arrays
            // read index 0, maps, entries and pairs read 0 and 1, and Triple reads 0 to 2. A
            // shorter list throws IndexOutOfBoundsException.
            val serializer: KSerializer<*>? = when (kClass) {
                // The second argument to pa.d_2 separates the cases: 0 for list-like types, 1 for
                // HashSet, and 2 for the other set types. pa.E_2 and pa.S_2 likewise use 0 or 1 to
                // tell their variants apart.
                Collection::class, List::class, MutableList::class, ArrayList::class -> pa.d_2(serializers[0], 0)
                HashSet::class -> pa.d_2(serializers[0], 1)
                Set::class, MutableSet::class, LinkedHashSet::class -> pa.d_2(serializers[0], 2)
                HashMap::class -> pa.E_2(serializers[0], serializers[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class -> pa.E_2(serializers[0], serializers[1], 1)
                Map.Entry::class -> pa.S_2(serializers[0], serializers[1], 0)
                Pair::class -> pa.S_2(serializers[0], serializers[1], 1)
                Triple::class -> pa.q0_2(serializers[0], serializers[1], serializers[2])
                else -> if (kClass.java.isArray) {
                    @Suppress("UNCHECKED_CAST")
                    pa.j0_2(elementClassProducer() as KClass<Any>, serializers[0])
                } else {
                    null
                }
            }
            // A class that matched none of the cases above is passed with all its type-argument
            // serializers to pa.b0_2.d.
            return serializer ?: pa.b0_2.d(kClass, *serializers.toTypedArray())
        }

        @JvmStatic
        fun <T> addIfNotNull(collection: MutableCollection<in T>, element: T?) {
            // Null elements are skipped silently, so the collection only ever receives non-null
            // values through this helper.
            if (element == null) return
            collection.add(element)
        }

        @JvmStatic
        fun requireSerializer(kClass: KClass<*>): KSerializer<*> {
            // The return type is non-null, so the fallback pa.b0_2.j must either produce a
            // serializer or throw when lookupSerializer finds none.
            return lookupSerializer(kClass) ?: pa.b0_2.j(kClass)
        }
    }
}
