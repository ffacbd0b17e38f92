/*
 * Collects standalone helpers used across the app: a routine that fills Sentry Android options
 * with platform implementations, builders for map style expressions, small Uri, offset and string
 * checks, file deletion and reading utilities, and Compose UI pieces. The Sentry routine only
 * changes the options object it is given, and most of its steps install a component only where a
 * no-op default or an empty list is still in place. The file helpers work either on okio
 * FileSystem paths or on java.io.File, and they report failure by exception or by a Boolean
 * depending on the function. The reveal overlay measures the highlighted element through
 * calculatePopupBounds and routes taps to one of two callbacks. The time picker flow runs
 * TimePickerDialog, then TimePickerContent, then TimePickerSurface, then TimePickerLayout, with
 * TimePickerDialog swapping the picker for an ErrorDialog while an info flag is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("UiHelpersKt")

package app.util

import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.map.Expression
import app.map.ExpressionBuilder
import app.map.InterpolateBuilder
import app.parking4.ParkingTransaction
import app.parking.TransactionCost
import app.parking.TransactionHeader
import app.parking.TransactionPeriod
import reveal.RevealManager
import app.reveal.RevealOverlayAnimation
import app.reveal.RevealOverlayContent
import app.reveal.RevealOverlayEffect
import app.reveal.RevealResult
import app.reveal.RevealScope
import app.reveal.RevealScopeInstance
import app.reveal.RevealShape
import reveal.Revealable
import app.sessiondetail.SessionDetailViewModel
import app.time.parseIsoInstant
import app.ui.BodyText
import app.ui.DetailScreenScaffold
import app.ui.ErrorInfo
import app.ui.ResumeEffect
import app.ui.alertDialog
import app.theme.AppColors
import app.ui.timepicker.TimePickerLayout
import com.bumptech.glide.c_2
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.sentry.DeduplicateMultithreadedEventProcessor
import io.sentry.DefaultCompositePerformanceCollector
import io.sentry.NoOpCompositePerformanceCollector
import io.sentry.NoOpConnectionStatusProvider
import io.sentry.NoOpContinuousProfiler
import io.sentry.NoOpSocketTagger
import io.sentry.NoOpTransactionProfiler
import io.sentry.NoopVersionDetector
import io.sentry.android.core.ActivityFramesTracker
import io.sentry.android.core.AndroidContinuousProfiler
import io.sentry.android.core.AndroidCpuCollector
import io.sentry.android.core.AndroidMemoryCollector
import io.sentry.android.core.AndroidSocketTagger
import io.sentry.android.core.AndroidTransactionProfiler
import io.sentry.android.core.AndroidTransportGate
import io.sentry.android.core.AnrV2EventProcessor
import io.sentry.android.core.internal.util.AndroidCurrentDateProvider
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.DefaultAndroidEventProcessor
import io.sentry.ManifestVersionDetector
import io.sentry.android.core.PerformanceAndroidEventProcessor
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SpanFrameMetricsCollector
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.debugmeta.AssetsDebugMetaLoader
import io.sentry.android.core.internal.gestures.AndroidViewGestureTargetLocator
import io.sentry.android.core.internal.modules.AssetsModulesLoader
import io.sentry.android.core.internal.util.AndroidConnectionStatusProvider
import io.sentry.android.core.internal.util.AndroidThreadChecker
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.cache.PersistingOptionsObserver
import io.sentry.cache.PersistingScopeObserver
import io.sentry.compose.gestures.ComposeGestureTargetLocator
import io.sentry.compose.viewhierarchy.ComposeViewHierarchyExporter
import io.sentry.internal.debugmeta.NoOpDebugMetaLoader
import io.sentry.internal.gestures.GestureTargetLocator
import io.sentry.internal.modules.NoOpModulesLoader
import io.sentry.transport.NoOpEnvelopeCache
import io.sentry.transport.NoOpTransportGate
import io.sentry.util.LazyEvaluator
import io.sentry.util.LoadClass
import io.sentry.util.thread.NoOpThreadChecker
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.time.ZonedDateTime
import kotlin.math.abs
import kotlin.math.max
import kotlinx.serialization.UnknownFieldException
import nl.qualadex.one.App
import okio.FileSystem
import okio.Path
import re.notifica.Notificare
import re.notifica.push.ui.NotificareInternalSelraTo
import re.notifica.push.ui.internal.NotificareSelraToImpl

const val defaultMask = 0

const val defaultFlags = 0

/**
 * Mutates options in place, so it must run before the options are used to start the SDK. Most
 * steps first check whether the no-op default or an empty list is still present, so a component
 * the caller already configured is kept. The event processors are added on every call, with no
 * check.
 */
fun configureSentryOptions(
    options: SentryAndroidOptions,
    app: App,
    buildInfoProvider: BuildInfoProvider,
    loadClass: LoadClass,
    activityFramesTracker: ActivityFramesTracker,
) {
    // The Android envelope cache writes to the cache directory, so it is installed only when a
    // path is set and no other cache replaced the no-op one.
    if (options.cacheDirPath != null && options.envelopeDiskCache is NoOpEnvelopeCache) {
        options.setEnvelopeDiskCache(AndroidEnvelopeCache(options))
    }
    if (options.connectionStatusProvider is NoOpConnectionStatusProvider) {
        options.connectionStatusProvider =
            AndroidConnectionStatusProvider(app, options, buildInfoProvider, AndroidCurrentDateProvider.getInstance())
    }

    // Both persisting observers write scope and option data under the cache directory, which is
    // why they share the cacheDirPath condition.
    if (options.cacheDirPath != null) {
        options.addScopeObserver(PersistingScopeObserver(options))
        options.addOptionsObserver(PersistingOptionsObserver(options))
    }
    options.addEventProcessor(DeduplicateMultithreadedEventProcessor(options))
    options.addEventProcessor(
        DefaultAndroidEventProcessor(app, buildInfoProvider, options),
    )
    options.addEventProcessor(
        PerformanceAndroidEventProcessor(options, activityFramesTracker),
    )
    options.addEventProcessor(ScreenshotEventProcessor(options, buildInfoProvider))
    options.addEventProcessor(ViewHierarchyEventProcessor(options))
    options.addEventProcessor(
        AnrV2EventProcessor(app, options, buildInfoProvider),
    )
    if (options.transportGate is NoOpTransportGate) {
        options.setTransportGate(AndroidTransportGate(options))
    }

    AppStartMetrics.getInstance()
    // The lock is acquired and released at once with nothing inside use, so the only effect is to
    // wait until no other holder has it.
    AppStartMetrics.staticLock.acquire().use { }

    if (!options.isProfilingEnabled && options.profilesSampleRate == null) {
        options.setTransactionProfiler(NoOpTransactionProfiler.getInstance())
        // requireNotNull throws IllegalArgumentException with this message when no frame metrics
        // collector is set, which stops the rest of the configuration. The same rule holds at the
        // other two requireNotNull calls.
        val frameMetricsCollector = requireNotNull(options.frameMetricsCollector) {
            "options.getFrameMetricsCollector is required"
        }
        options.setContinuousProfiler(AndroidContinuousProfiler(
            buildInfoProvider,
            frameMetricsCollector,
            options.logger,
            options.profilingTracesDirPath,
            options.profilingTracesHz,
            options.executorService,
        ))
    } else {
        options.setContinuousProfiler(NoOpContinuousProfiler.getInstance())
        val frameMetricsCollector = requireNotNull(options.frameMetricsCollector) {
            "options.getFrameMetricsCollector is required"
        }
        options.setTransactionProfiler(AndroidTransactionProfiler(
            app,
            options,
            buildInfoProvider,
            frameMetricsCollector,
        ))
    }

    if (options.modulesLoader is NoOpModulesLoader) {
        options.setModulesLoader(AssetsModulesLoader(app, options.logger))
    }
    if (options.debugMetaLoader is NoOpDebugMetaLoader) {
        options.setDebugMetaLoader(AssetsDebugMetaLoader(app, options.logger))
    }
    if (options.versionDetector is NoopVersionDetector) {
        options.setVersionDetector(ManifestVersionDetector(options))
    }
    // Each class check is done once here and the two results are reused for both the gesture
    // locators and the view hierarchy exporters.
    val hasScrollingView = loadClass.isClassAvailable("androidx.core.view.ScrollingView", options)
    val hasCompose = loadClass.isClassAvailable("androidx.compose.ui.node.Owner", options)
    // Only fills locators when the caller supplied none. The view-based locator is always added,
    // and the Compose locator is added only when both the Compose runtime class and the Sentry
    // Compose locator class load.
    if (options.gestureTargetLocators.isEmpty()) {
        val gestureTargetLocators: MutableList<GestureTargetLocator> = ArrayList(2)
        // LazyEvaluator only wraps the Boolean already computed above, so no class lookup happens
        // later.
        gestureTargetLocators.add(AndroidViewGestureTargetLocator(LazyEvaluator { hasScrollingView }))
        if (hasCompose &&
            loadClass.isClassAvailable("io.sentry.compose.gestures.ComposeGestureTargetLocator", options)
        ) {
            gestureTargetLocators.add(ComposeGestureTargetLocator(options.logger))
        }
        options.gestureTargetLocators = gestureTargetLocators
    }
    // When Compose or the Sentry exporter class is missing, the list is left empty, and a later
    // call checks the classes again.
    if (options.viewHierarchyExporters.isEmpty()) {
        if (hasCompose &&
            loadClass.isClassAvailable("io.sentry.compose.viewhierarchy.ComposeViewHierarchyExporter", options)
        ) {
            val viewHierarchyExporters: MutableList<ComposeViewHierarchyExporter> = ArrayList(1)
            viewHierarchyExporters.add(ComposeViewHierarchyExporter(options.logger))
            options.viewHierarchyExporters = viewHierarchyExporters
        }
    }
    if (options.threadChecker is NoOpThreadChecker) {
        options.threadChecker = AndroidThreadChecker.getInstance()
    }
    if (options.socketTagger is NoOpSocketTagger) {
        options.setSocketTagger(AndroidSocketTagger.getInstance())
    }
    // Memory and CPU collectors are always added to an empty list. The span frame collector needs
    // performance V2 and a frame metrics collector.
    if (options.performanceCollectors.isEmpty()) {
        options.addPerformanceCollector(AndroidMemoryCollector())
        options.addPerformanceCollector(AndroidCpuCollector(options.logger))
        if (options.isEnablePerformanceV2) {
            val frameMetricsCollector = requireNotNull(options.frameMetricsCollector) {
                "options.getFrameMetricsCollector is required"
            }
            options.addPerformanceCollector(
                SpanFrameMetricsCollector(
                    options,
                    frameMetricsCollector,
                ),
            )
        }
    }
    if (options.compositePerformanceCollector is NoOpCompositePerformanceCollector) {
        options.compositePerformanceCollector = DefaultCompositePerformanceCollector(options)
    }
}

/**
 * Creates a builder for the operator "case" and lets the lambda configure it. The lambda's return
 * value is discarded, and only build() gives the result.
 */
fun buildCaseSpec(options: (ExpressionBuilder) -> Any?): Expression {
    val builder = ExpressionBuilder("case")
    options(builder)
    return builder.build()
}

/**
 * Works the same way as buildCaseSpec, but with the operator "interpolate".
 */
fun buildInterpolateSpec(options: (InterpolateBuilder) -> Any?): Expression {
    val builder = InterpolateBuilder("interpolate")
    options(builder)
    return builder.build()
}

/**
 * Both extensions return the same NotificareSelraToImpl object, typed as the public or the internal
 * interface. The Notificare receiver is not used.
 */
val Notificare.NotificareSelraTo: NotificareSelraToImpl
    get() = NotificareSelraToImpl

val Notificare.NotificareSelraToInternal: NotificareInternalSelraTo
    get() = NotificareSelraToImpl

/**
 * False for a null receiver. Otherwise true only when the scheme equals "content" and the
 * authority equals "media", both compared case-sensitively.
 */
val Uri?.isMediaStoreUri: Boolean
    get() = this != null &&
        "content".equals(scheme) &&
        "media".equals(authority)

/**
 * Adds integer pixel components to float ones, so (1.5, 2.0) plus (3, -1) gives (4.5, 1.0).
 */
operator fun Offset.plus(offset: IntOffset): Offset = Offset(x + offset.x, y + offset.y)

/**
 * Math.round on a float rounds half up toward positive infinity, so 2.5 becomes 3 and -2.5 becomes
 * -2.
 */
fun Offset.round(): IntOffset = IntOffset(Math.round(x), Math.round(y))

fun isEmptyOrNull(value: String?): Boolean = value == null || value.isEmpty()

/**
 * The Nothing return type lets callers use this in an expression position, such as the else branch
 * of a when in a deserializer. The thrown exception carries the unknown field index.
 */
fun throwUnknownField(index: Int): Nothing {
    throw UnknownFieldException(index)
}

/**
 * Deletes everything inside [directory]; the first failure is rethrown after all entries were tried.
 */
@Throws(IOException::class)
fun FileSystem.deleteContents(directory: Path) {
    // A directory that does not exist counts as already empty, so the function returns without
    // error.
    val files = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (file in files) {
        try {
            // Subdirectories are emptied first because deleting a non-empty directory fails.
            if (metadata(file).isDirectory) {
                deleteContents(file)
            }
            delete(file)
        } catch (e: IOException) {
            // Only the first IOException is kept; later failures are dropped after being caught,
            // and the loop goes on with the remaining entries.
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

/**
 * Returns true for a null or missing file, so callers can treat the result as "nothing is left at
 * this path".
 */
fun deleteFileRecursively(file: File?): Boolean {
    if (file == null || !file.exists()) {
        return true
    }
    if (file.isFile) {
        return file.delete()
    }
    // When listFiles returns null, the function reports true and leaves the directory in place.
    val children = file.listFiles() ?: return true
    for (child in children) {
        // Stops at the first child that cannot be deleted and returns false. Siblings not yet
        // visited stay on disk, and so does the directory.
        if (!deleteFileRecursively(child)) {
            return false
        }
    }
    return file.delete()
}

@Throws(IOException::class)
fun readBytesFromPath(path: String, maxFileSize: Long): ByteArray {
    val file = File(path)
    if (!file.exists()) {
        throw IOException("File '" + file.name + "' doesn't exists")
    }
    if (!file.isFile) {
        throw IOException("Reading path " + path + " failed, because it's not a file.")
    }
    if (!file.canRead()) {
        throw IOException("Reading the item " + path + " failed, because can't read the file.")
    }
    // The size comes from file.length() at check time. A file of exactly maxFileSize bytes is
    // allowed, and a file one byte larger is rejected.
    if (file.length() > maxFileSize) {
        throw IOException(
            String.format(
                "Reading file failed, because size located at '%s' with %d bytes is bigger than the maximum allowed size of %d bytes.",
                path,
                file.length(),
                maxFileSize,
            ),
        )
    }
    FileInputStream(path).use { fileStream ->
        BufferedInputStream(fileStream).use { inputStream ->
            ByteArrayOutputStream().use { outputStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    // read returns -1 only at end of stream. A shorter read writes just the bytes
                    // actually read, using the read count as the length.
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                return outputStream.toByteArray()
            }
        }
    }
}

@Throws(IOException::class)
fun readFileText(file: File?): String? {
    if (file != null && file.exists() && file.isFile && file.canRead()) {
        val builder = StringBuilder()
        BufferedReader(FileReader(file)).use { reader ->
            val firstLine = reader.readLine()
            // Lines are joined with a single line feed and no trailing one is added. For example,
            // a file holding "a\r\nb\n" yields "a\nb", and an empty file yields "".
            if (firstLine != null) {
                builder.append(firstLine)
            }
            while (true) {
                val line = reader.readLine() ?: break
                builder.append("\n")
                builder.append(line)
            }
        }
        return builder.toString()
    }
    return null
}

/**
 * Calculates the popup bounds from the revealable's measured position, size and padding
 */
fun calculatePopupBounds(
    revealable: Revealable,
    density: Density,
    layoutDirection: LayoutDirection,
): RevealResult = with(density) {
    // All results are in pixels. With density 2, each 8.dp padding becomes 16px, so a layout at
    // offset (100, 200) with size 50 by 20 gives a rectangle of left 84, top 184, right 166,
    // bottom 236.
    val layout = revealable.layout
    val padding = revealable.padding

    // Expand the revealable's layout bounds by its padding
    val left = layout.offset.x + DpOffset.Zero.x.toPx() - padding.calculateLeftPadding(layoutDirection).toPx()
    val top = layout.offset.y + DpOffset.Zero.y.toPx() - padding.calculateTopPadding().toPx()
    val right = layout.offset.x + DpOffset.Zero.x.toPx() +
        padding.calculateRightPadding(layoutDirection).toPx() + layout.size.width
    val bottom = layout.offset.y + DpOffset.Zero.y.toPx() +
        padding.calculateBottomPadding().toPx() + layout.size.height

    var rect = Rect(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
    )
    // A circle uses the longer side as its diameter around the same center. In the example above,
    // the sides are 82 and 52, so the radius is 41 and the rectangle becomes (84, 169, 166, 251).
    when (revealable.shape) {
        RevealShape.Circle -> {
            val center = rect.center
            val radius = max(
                abs(right - left),
                abs(bottom - top),
            ) / 2f
            rect = Rect(
                left = center.x - radius,
                top = center.y - radius,
                right = center.x + radius,
                bottom = center.y + radius,
            )
        }
        else -> {}
    }
    RevealResult(
        key = revealable.key,
        shape = revealable.shape,
        padding = padding,
        layout = rect,
    )
}

@Composable
fun DrawWithModifier(
    modifier: Modifier,
    onDraw: DrawScope.() -> Unit,
) {
    Spacer(modifier.drawBehind(onDraw))
}

@Composable
fun FadeVisibility(
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(300), initialAlpha = 0.3f),
        exit = fadeOut(animationSpec = tween(300), targetAlpha = 0f),
    ) {
        content()
    }
}

@Composable
fun RevealableOverlay(
    onRevealableClick: (Any) -> Unit,
    onOverlayClick: (Any) -> Unit,
    modifier: Modifier = Modifier,
    state: RevealManager,
    overlayAnimation: RevealOverlayAnimation,
    overlayEffect: RevealOverlayEffect = RevealOverlayEffect(),
    overlayContent: @Composable () -> Unit,
    content: @Composable RevealScope.() -> Unit,
) {
    // The alpha animates to 1 while the manager is visible and to 0 otherwise. The listener is
    // remembered per state, so the manager is told the final alpha each time an animation settles.
    val overlayAlpha = animateFloatAsState(
        targetValue = if (state.isVisible) 1f else 0f,
        animationSpec = overlayAnimation.alphaAnimationSpec,
        label = "animatedOverlayAlpha",
        finishedListener = remember(state) { { alpha: Float -> state.onOverlayAnimationFinished(alpha) } },
    )
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    // Click handling is attached to the overlay only, never to the caller's modifier
    var overlayModifier: Modifier = Modifier

    Box(modifier = modifier) {
        RevealScopeInstance(state).content()

        // Both bounds are derived states, so they are recomputed only when the manager's current
        // or previous revealable changes, not on every recomposition.
        val currentReveal = remember {
            derivedStateOf {
                state.currentRevealable?.let { calculatePopupBounds(it, density, layoutDirection) }
            }
        }
        val previousReveal = remember {
            derivedStateOf {
                state.previousRevealable.value?.let { calculatePopupBounds(it, density, layoutDirection) }
            }
        }
        // Holds the newest bounds so the long-running tap detector reads fresh bounds without
        // being restarted.
        val latestReveal = rememberUpdatedState(currentReveal.value)

        // Tap handling is installed only while the overlay is visible and something is being
        // revealed. Otherwise overlayModifier stays plain and the overlay does not consume taps.
        if (state.isVisible && latestReveal.value != null) {
            val onTap = remember<suspend PointerInputScope.() -> Unit>(
                latestReveal,
                onRevealableClick,
                onOverlayClick,
            ) {
                {
                    detectTapGestures { offset ->
                        val reveal = latestReveal.value ?: return@detectTapGestures
                        // A tap inside the revealed rectangle, padding included, goes to
                        // onRevealableClick. Any other tap goes to onOverlayClick. Both callbacks
                        // receive the revealable's key.
                        if (reveal.layout.contains(offset)) {
                            onRevealableClick(reveal.key)
                        } else {
                            onOverlayClick(reveal.key)
                        }
                    }
                }
            }
            overlayModifier = overlayModifier.pointerInput(Unit, onTap)
        }

        // The overlay stays composed while the alpha is above zero, so the fade-out can finish
        // after isVisible turns false.
        if (overlayAlpha.value > 0f) {
            overlayEffect.Overlay {
                RevealOverlayContent(
                    overlayAnimation,
                    state,
                    currentReveal,
                    previousReveal,
                    overlayModifier,
                    overlayContent,
                    overlayAlpha,
                )
            }
        }
    }
}

@Composable
fun ParkingTransactionScreen(
    parkingTransaction: ParkingTransaction,
    viewModel: SessionDetailViewModel = hiltViewModel(),
) {
    // The cast yields null when the context is not a ComponentActivity, and then both click
    // handlers do nothing.
    val activity = LocalContext.current as? ComponentActivity
    val systemUiController = rememberSystemUiController()
    val applySystemBars = remember(systemUiController) {
        { systemUiController.setStatusBarColor(Color.Transparent) }
    }
    // SideEffect runs after every successful composition, so the status bar is set transparent
    // again each time this screen recomposes.
    SideEffect(applySystemBars)

    // Back navigation goes through the activity's back dispatcher, so registered back callbacks
    // still run. The bottom button finishes the activity directly.
    val onNavigationClick = remember(activity) {
        { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    val onButtonClick = remember(activity) {
        { activity?.finish() }
    }

    // The list content is remembered per transaction, so the scaffold gets a new lambda only when
    // a different transaction is passed in.
    val content = remember<LazyListScope.() -> Unit>(parkingTransaction) {
        {
            item { TransactionDetails(parkingTransaction) }
        }
    }

    DetailScreenScaffold(
        title = 2131952332,
        navigationIcon = 2131230939,
        onNavigationClick = onNavigationClick,
        backgroundColor = AppColors.screenBackground,
        buttonText = 2131951700,
        onButtonClick = onButtonClick,
        content = content,
    )

    // Each time the screen resumes, the view model is asked to refresh.
    val onResume = remember(viewModel) {
        { viewModel.refresh() }
    }
    ResumeEffect(onResume = onResume)
}

@Composable
fun TransactionDetails(parkingTransaction: ParkingTransaction) {
    val startTime = parkingTransaction.resolveStartTime()
    // The end time is the first non-null of scheduledStop, maxScheduledStop and requestedStop.
    // When all three are null, endTime is null as well.
    val endTimeText = parkingTransaction.scheduledStop
        ?: parkingTransaction.maxScheduledStop
        ?: parkingTransaction.requestedStop
    val endTime = endTimeText?.let(::parseIsoInstant)

    c_2.l(Modifier.padding(top = 16.dp)) {
        TransactionHeader(parkingTransaction)
    }
    c_2.l(Modifier.padding(top = 16.dp)) {
        TransactionPeriod(startTime, endTime)
    }
    Box(modifier = Modifier.padding(top = 16.dp)) {
        val cost = parkingTransaction.cost
        // The placeholder box is declared before the Column, so it is drawn behind it. It fills
        // the parent except for its top 40.dp, which marks the missing cost.
        if (cost == null) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(top = 40.dp)
                    .background(AppColors.placeholder, RectangleShape),
            )
        }
        Column {
            c_2.l {
                TransactionCost(cost)
            }
            // A missing cost also adds a gray explanatory line below the cost row.
            if (cost == null) {
                BodyText(text = stringResource(2131952329), color = Color.Gray)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    initialTime: ZonedDateTime,
    userBalance: Pair<*, *>,
    onTimeSelected: (ZonedDateTime) -> Unit,
    onDismiss: () -> Unit,
    firstInfo: ErrorInfo?,
    secondInfo: ErrorInfo?,
) {
    val initialHour = initialTime.hour
    val initialMinute = initialTime.minute
    // Follows the device's 12- or 24-hour setting, so the picker opens in the same format the
    // system clock uses.
    val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current as Context)
    val timePickerState = rememberTimePickerState(
        initialHour = initialHour,
        initialMinute = initialMinute,
        is24Hour = is24HourFormat,
    )
    var showFirstInfo by remember { mutableStateOf(false) }
    var showSecondInfo by remember { mutableStateOf(false) }

    // Only one thing is shown at a time: the first info dialog takes precedence over the second,
    // and the picker appears only when neither flag is set. Closing a dialog clears its flag,
    // which brings the picker back.
    if (showFirstInfo) {
        if (firstInfo != null) {
            ErrorDialog(error = firstInfo, onDismissRequest = { showFirstInfo = false })
        }
    } else if (showSecondInfo) {
        if (secondInfo != null) {
            ErrorDialog(error = secondInfo, onDismissRequest = { showSecondInfo = false })
        }
    } else {
        TimePickerContent(
            timePickerState = timePickerState,
            initialTime = initialTime,
            userBalance = userBalance,
            onTimeSelected = onTimeSelected,
            onDismiss = onDismiss,
            onFirstInfoClick = { showFirstInfo = true },
            onSecondInfoClick = { showSecondInfo = true },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerContent(
    timePickerState: TimePickerState,
    initialTime: ZonedDateTime,
    userBalance: Pair<*, *>,
    onTimeSelected: (ZonedDateTime) -> Unit,
    onDismiss: () -> Unit,
    onFirstInfoClick: () -> Unit,
    onSecondInfoClick: () -> Unit,
) {
    // Replaces the surrounding theme with a light scheme that overrides only primary and
    // surfaceTint, so the picker keeps these colors regardless of the app theme.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors.primary,
            surfaceTint = AppColors.surface,
        ),
    ) {
        TimePickerSurface(
            timePickerState = timePickerState,
            initialTime = initialTime,
            userBalance = userBalance,
            onTimeSelected = onTimeSelected,
            onDismiss = onDismiss,
            onFirstInfoClick = onFirstInfoClick,
            onSecondInfoClick = onSecondInfoClick,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerSurface(
    timePickerState: TimePickerState,
    initialTime: ZonedDateTime,
    userBalance: Pair<*, *>,
    onTimeSelected: (ZonedDateTime) -> Unit,
    onDismiss: () -> Unit,
    onFirstInfoClick: () -> Unit,
    onSecondInfoClick: () -> Unit,
) {
    // The intrinsic minimum width and height make the surface wrap the picker layout tightly
    // instead of filling the dialog window.
    val shape = MaterialTheme.shapes.extraLarge
    Surface(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .height(IntrinsicSize.Min)
            .background(AppColors.surface, MaterialTheme.shapes.extraLarge),
        shape = shape,
        tonalElevation = 6.dp,
    ) {
        TimePickerLayout(
            timePickerState = timePickerState,
            onDismiss = onDismiss,
            initialTime = initialTime,
            userBalance = userBalance,
            onTimeSelected = onTimeSelected,
            onFirstInfoClick = onFirstInfoClick,
            onSecondInfoClick = onSecondInfoClick,
        )
    }
}

@Composable
fun ConfirmationDialog(
    onDismiss: () -> Unit,
    onPositiveButtonClick: () -> Unit,
) {
    // The positive button uses the same string resource as the bottom button of
    // ParkingTransactionScreen.
    alertDialog(
        title = stringResource(2131952403),
        message = stringResource(2131952402),
        onDismiss = onDismiss,
        positiveButtonText = stringResource(2131951700),
        onPositiveButtonClick = onPositiveButtonClick,
    )
}

@Composable
fun ErrorDialog(
    error: ErrorInfo,
    onDismissRequest: () -> Unit,
) {
    // The dismiss action and the positive button both call onDismissRequest, so the dialog's only
    // effect is closing itself.
    alertDialog(
        title = error.title,
        message = error.message,
        onDismiss = onDismissRequest,
        positiveButtonText = error.positiveButton,
        onPositiveButtonClick = onDismissRequest,
    )
}

/** The push UI as the Notificare SDK's modules see it (its lifecycle listeners), as its lifecycle notifier reads it. */
fun getSelraToInternal(): re.notifica.push.ui.NotificareInternalSelraTo = re.notifica.push.ui.internal.NotificareSelraToImpl
