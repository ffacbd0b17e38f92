// drawLayer and build work on internal state of the Compose graphics layer and the set builder.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.os.Bundle
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.throwIllegalStateException
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.component.GeneratedComponent
import app.component.GeneratedComponentManager
import app.components.BackPressHandler
import app.components.ConfirmPrompt
import app.components.FadeVisibility
import app.components.SectionCard
import app.diagnostics.ComposeLog
import app.layout.ScreenScaffold
import app.layout.ScreenTracker
import app.lifecycle.StartedObserver
import app.navigation.ScreenNavigator
import app.positioning.PositionMeasure
import app.positioning.PositionState
import app.positioning.PositionTarget
import app.settings.SettingsSectionContent
import app.settings.SettingsViewModel
import app.theme.ScreenBackground
import io.sentry.Hint
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.AndroidEventMarker
import io.sentry.hints.Blockable
import io.sentry.hints.Cacheable
import java.util.Collections
import kotlin.collections.builders.SetBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray

fun createTypeCheckHint(event: Any?): Hint {
    val hint = Hint()
    hint[TYPE_CHECK_HINT] = event
    return hint
}

/**
 * This returns null when no hint was stored under the key.
 */
fun getTypeCheckHint(hints: Hint): Any? = hints[TYPE_CHECK_HINT]

fun isTypeCheckHintInstance(hints: Hint, clazz: Class<*>): Boolean = clazz.isInstance(getTypeCheckHint(hints))

/**
 * && binds tighter than ||. An AndroidEventMarker hint is therefore eligible even if it is also
 * Blockable or Cacheable.
 */
fun isEventEligible(hints: Hint): Boolean = !Blockable::class.java.isInstance(getTypeCheckHint(hints)) && !Cacheable::class.java.isInstance(getTypeCheckHint(hints)) || AndroidEventMarker::class.java.isInstance(getTypeCheckHint(hints))

/**
 * Only an exact Boolean TRUE counts. An absent key or any other value gives false.
 */
fun isFromHybridSdk(hints: Hint): Boolean = java.lang.Boolean.TRUE == hints.getAs("sentry:isFromHybridSdk", Boolean::class.javaObjectType)

fun readBundleString(bundle: Bundle, logger: ILogger, key: String, default: String?): String? {
    val value = bundle.getString(key, default)
    logger.log(SentryLevel.DEBUG, "$key read: $value")
    return value
}

fun readBoolean(bundle: Bundle, logger: ILogger, key: String, default: Boolean): Boolean {
    val value = bundle.getBoolean(key, default)
    logger.log(SentryLevel.DEBUG, "$key read: $value")
    return value
}

fun readDouble(bundle: Bundle, logger: ILogger, key: String): Double {
    val floatValue = bundle.getFloat(key, -1f)
    var value = floatValue.toDouble()
    // A stored -1f is treated as absent. The key is then read again as an Int, and -1.0 is
    // returned if that is also missing.
    if (value == -1.0) {
        value = bundle.getInt(key, -1).toDouble()
    }
    logger.log(SentryLevel.DEBUG, "$key read: $value")
    return value
}

fun readCommaSeparatedList(bundle: Bundle, logger: ILogger, key: String): List<String>? {
    val value = bundle.getString(key)
    logger.log(SentryLevel.DEBUG, "$key read: $value")
    // An absent key gives null rather than an empty list. Parts are not trimmed, so "a, b" yields
    // "a" and " b".
    return value?.split(",")
}

fun readLong(bundle: Bundle, logger: ILogger, key: String, default: Long): Long {
    // Only a value stored as an Int is read. The Long default is narrowed with toInt() first.
    val value = bundle.getInt(key, default.toInt()).toLong()
    logger.log(SentryLevel.DEBUG, "$key read: $value")
    return value
}

fun readBundleStringWithDefault(bundle: Bundle, logger: ILogger, key: String, default: String?): String? {
    val value = bundle.getString(key, default)
    logger.log(SentryLevel.DEBUG, "$key read: $value")
    return value
}

/**
 * Managers are unwrapped recursively until a GeneratedComponent is reached. type.cast throws
 * ClassCastException if the component is not of that type.
 */
fun castComponent(type: Class<*>, component: Any?): Any? {
    return when (component) {
        is GeneratedComponent -> {
            type.cast(component)
        }
        is GeneratedComponentManager -> {
            castComponent(type, component.generatedComponent())
        }
        else -> error("Given component holder ${component!!.javaClass} does not implement ${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}")
    }
}

/**
 * Math.round rounds half up. For example, 1.5 becomes 2 and -1.5 becomes -1.
 */
fun Rect.toRoundedIntRect(): IntRect = IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))

fun DrawScope.drawLayer(graphicsLayer: GraphicsLayer) {
    val canvas = drawContext.canvas
    val parentLayer = drawContext.graphicsLayer
    // A released layer draws nothing. Returning before any save keeps the save and restore calls
    // balanced.
    if (graphicsLayer.isReleased) {
        return
    }
    // The outline must be current before the clip step below reads graphicsLayer.outline.
    graphicsLayer.configureOutline()
    val impl = graphicsLayer.impl
    // The layer is recorded only when it has no display list yet. Later calls reuse the existing
    // recording.
    if (!impl.hasDisplayList) {
        try {
            impl.record(graphicsLayer.density, graphicsLayer.layoutDirection, graphicsLayer, graphicsLayer.drawBlock)
        } catch (_: Throwable) {
        }
    }
    // Every enableZ here is paired with the disableZ at the end of this function.
    val willDrawShadow = impl.shadowElevation > 0f
    if (willDrawShadow) {
        canvas.enableZ()
    }
    val nativeCanvas = canvas.nativeCanvas
    val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
    if (!hardwareAccelerated) {
        // Software canvases need the layer's position, alpha and transform applied by hand.
        val topLeft = graphicsLayer.topLeft
        val left = topLeft.x.toFloat()
        val top = topLeft.y.toFloat()
        val layerSize = graphicsLayer.size
        val right = layerSize.width + left
        val bottom = layerSize.height + top
        val alpha = impl.alpha
        val blendMode = impl.blendMode
        // A plain save is enough when the layer is fully opaque, uses SrcOver and is not
        // offscreen. Otherwise saveLayer composites the content with the layer's alpha and blend
        // mode over its bounds.
        if (!(alpha < 1f) && blendMode == BlendMode.SrcOver && impl.compositingStrategy != CompositingStrategy.Offscreen) {
            nativeCanvas.save()
        } else {
            // The paint is cached on the layer and reused on later draws. colorFilter is reset
            // because an earlier draw may have left one set.
            val paint = graphicsLayer.softwareLayerPaint ?: Paint().also { graphicsLayer.softwareLayerPaint = it }
            paint.alpha = alpha
            paint.blendMode = blendMode
            paint.colorFilter = null
            nativeCanvas.saveLayer(left, top, right, bottom, paint.asFrameworkPaint())
        }
        // The translate comes after saveLayer because the saveLayer bounds are in the parent's
        // coordinates.
        nativeCanvas.translate(left, top)
        nativeCanvas.concat(impl.calculateMatrix())
    }
    // The outline clip is applied by hand only on software canvases.
    val clipToOutline = !hardwareAccelerated && graphicsLayer.clip
    if (clipToOutline) {
        canvas.save()
        val outline = graphicsLayer.outline
        if (outline is Outline.Rectangle) {
            canvas.clipRect(outline.rect)
        } else if (outline is Outline.Rounded) {
            // The clip path is cached on the layer. rewind() clears the previous round rect before
            // the new one is added.
            var path = graphicsLayer.roundRectClipPath
            if (path != null) {
                path.rewind()
            } else {
                path = Path()
                graphicsLayer.roundRectClipPath = path
            }
            path.addRoundRect(outline.roundRect)
            canvas.clipPath(path)
        } else if (outline is Outline.Generic) {
            canvas.clipPath(outline.path)
        }
    }
    if (parentLayer != null) {
        // Register this layer as a child dependency of the layer currently being recorded.
        val tracker = parentLayer.childDependenciesTracker
        // Dependencies may only be added while the parent layer is recording.
        if (!tracker.trackingInProgress) {
            throwIllegalStateException("Only add dependencies during a tracking")
        }
        // The tracker keeps a single dependency in a field and switches to a set only when a
        // second one arrives.
        val dependenciesSet = tracker.dependenciesSet
        if (dependenciesSet != null) {
            dependenciesSet.add(graphicsLayer)
        } else if (tracker.dependency != null) {
            val set = MutableScatterSet<GraphicsLayer>()
            set.add(tracker.dependency!!)
            set.add(graphicsLayer)
            tracker.dependenciesSet = set
            tracker.dependency = null
        } else {
            tracker.dependency = graphicsLayer
        }
        // A layer already recorded as a dependency last time is removed from the old set and is
        // not counted again. Only new dependencies increase parentLayerUsages.
        val oldDependenciesSet = tracker.oldDependenciesSet
        val isNewDependency = if (oldDependenciesSet != null) {
            !oldDependenciesSet.remove(graphicsLayer)
        } else if (tracker.oldDependency != graphicsLayer) {
            true
        } else {
            tracker.oldDependency = null
            false
        }
        if (isNewDependency) {
            graphicsLayer.parentLayerUsages++
        }
    }
    if (!canvas.nativeCanvas.isHardwareAccelerated) {
        val softwareDrawScope = graphicsLayer.softwareDrawScope ?: CanvasDrawScope().also { graphicsLayer.softwareDrawScope = it }
        val layerDensity = graphicsLayer.density
        val layerLayoutDirection = graphicsLayer.layoutDirection
        val layerSize = graphicsLayer.size.toSize()
        val softwareContext = softwareDrawScope.drawContext
        // The shared draw scope's context is saved here and restored in finally. This holds even
        // if drawing throws, so the scope still holds its earlier state afterwards.
        val previousDensity = softwareContext.density
        val previousLayoutDirection = softwareContext.layoutDirection
        val previousCanvas = softwareContext.canvas
        val previousSize = softwareContext.size
        val previousLayer = softwareContext.graphicsLayer
        softwareContext.density = layerDensity
        softwareContext.layoutDirection = layerLayoutDirection
        softwareContext.canvas = canvas
        softwareContext.size = layerSize
        softwareContext.graphicsLayer = graphicsLayer
        canvas.save()
        try {
            graphicsLayer.drawWithChildTracking(softwareDrawScope)
        } finally {
            canvas.restore()
            softwareContext.density = previousDensity
            softwareContext.layoutDirection = previousLayoutDirection
            softwareContext.canvas = previousCanvas
            softwareContext.size = previousSize
            softwareContext.graphicsLayer = previousLayer
        }
    } else {
        impl.draw(canvas)
    }
    // Restores run in reverse order: the clip first, then Z, then the native save or saveLayer
    // made above.
    if (clipToOutline) {
        canvas.restore()
    }
    if (willDrawShadow) {
        canvas.disableZ()
    }
    if (!hardwareAccelerated) {
        nativeCanvas.restore()
    }
}

/**
 * Collections.singleton returns an immutable set.
 */
fun <T> T.singletonSet(): Set<T> = Collections.singleton(this)

@Composable
fun RenderableContent(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    showContent: Boolean
) {
    Box(modifier = Modifier) {
        FadeVisibility(!showContent) {
            content()
        }
        if (showContent) {
            header()
        }
    }
}

@Composable
fun ConfirmDialog(
    title: String = stringResource(2131952433),
    message: String = stringResource(2131952432),
    onDismissRequest: () -> Unit = {},
    positiveButtonText: String = stringResource(2131952431),
    onPositiveButtonClick: () -> Unit,
    negativeButtonText: String = stringResource(2131952430),
    onNegativeButtonClick: (() -> Unit)?,
    checkboxTextRes: Int? = 2131952434,
    checkboxChecked: Boolean?,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    AppAlertDialog(
        title,
        message,
        onDismissRequest = onDismissRequest,
        positiveButtonText = positiveButtonText,
        onPositiveButtonClick = onPositiveButtonClick,
        negativeButtonText = negativeButtonText,
        onNegativeButtonClick = onNegativeButtonClick,
        dismissOnClickOutside = false,
        checkboxTextRes = checkboxTextRes,
        checkboxChecked = checkboxChecked,
        onCheckedChange = onCheckedChange
    )
}

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    navigator: ScreenNavigator
) {
    if (viewModel.uiState.shouldNavigateBack) {
        navigator.navigateBack()
    }
    ScreenScaffold(
        2131952374,
        2131230900,
        { viewModel.onBackClick() },
        containerColor = ScreenBackground,
        actionTextRes = 2131952367,
        onActionClick = { viewModel.onActionClick() },
        actionEnabled = viewModel.uiState.isActionEnabled,
        isLoading = viewModel.uiState.isLoading,
        onToggle = { viewModel.onToggle(it) }
    )
    BackPressHandler(false) { viewModel.onBackPressed() }
    if (viewModel.uiState.showDialog) {
        AppAlertDialog(
            stringResource(2131952392),
            stringResource(2131952391),
            onDismissRequest = { viewModel.onDialogDismiss() },
            positiveButtonText = stringResource(2131952390),
            onPositiveButtonClick = { viewModel.onDialogConfirm() },
            negativeButtonText = stringResource(2131952389),
            onNegativeButtonClick = { viewModel.onDialogCancel() }
        )
    }
    if (viewModel.uiState.showPrompt) {
        ConfirmPrompt({ viewModel.onPromptDismiss() }, { viewModel.onPromptConfirm() })
    }
    ScreenTracker(null) { viewModel.onScreenShown() }
}

@Composable
fun SettingsSection(viewModel: SettingsViewModel) {
    val expanded = remember { mutableStateOf(false) }
    SectionCard(Modifier.padding(vertical = 16.dp)) {
        SettingsSectionContent(viewModel, expanded)
    }
}

fun toJsonArray(values: IntArray): JSONArray {
    val array = JSONArray()
    for (value in values) {
        array.put(value)
    }
    return array
}

fun positionedModifier(
    state: PositionState,
    target: PositionTarget,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    matchWidth: Boolean = true
): Modifier = Modifier.layout(PositionMeasure(target, state, matchWidth, alignment))

// Suspends until the lifecycle has reached at least STARTED.
suspend fun awaitStarted(lifecycle: Lifecycle) {
    // If the lifecycle is already at STARTED or later, this returns without suspending.
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        return
    }
    var observer: LifecycleObserver? = null
    try {
        // observer is set before addObserver. The finally block then removes it whether the
        // coroutine resumes or is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val startedObserver = StartedObserver(continuation)
            observer = startedObserver
            lifecycle.addObserver(startedObserver)
        }
    } finally {
        val added = observer
        if (added != null) {
            lifecycle.removeObserver(added)
        }
    }
}

fun badPositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return lenientFormat("%s (%s) must not be negative", desc, index)
    }
    // A negative size is reported only after a non-negative index, so a negative index is
    // described first.
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

fun <E> build(builder: SetBuilder<E>): Set<E> {
    val backing = builder.backing
    // build() freezes the backing storage. An empty result returns the shared Empty set instead of
    // this builder.
    backing.build()
    return if (backing.size > 0) builder else SetBuilder.Empty
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun checkArgument(expression: Boolean, errorMessage: Any?) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage.toString())
    }
}

/**
 * An element index must satisfy 0 <= index < size. For size 3, index 3 fails with "index (3) must
 * be less than size (3)".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkNotNull(reference: Any?, errorMessage: Any?) {
    if (reference == null) {
        throw NullPointerException(errorMessage.toString())
    }
}

/**
 * Unlike an element index, index == size is allowed here. For size 3, indexes 0 to 3 pass.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // The message names the first bound that fails. For start 3, end 2 and size 5 it reads "end
    // index (2) must not be less than start index (3)".
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

fun checkScrollableContainerConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        // Int.MAX_VALUE is how Constraints marks an unbounded maximum. This path only logs the
        // error and does not throw.
        if (constraints.maxHeight == Int.MAX_VALUE) {
            ComposeLog.error("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (constraints.maxWidth == Int.MAX_VALUE) {
        ComposeLog.error("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

private const val TYPE_CHECK_HINT = "sentry:typeCheckHint"
