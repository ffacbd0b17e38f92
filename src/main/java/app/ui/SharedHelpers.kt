/*
 * Helpers for three areas: tagging Sentry hints with a typed marker and testing it, reading Bundle
 * values with a debug log line per read, and Compose screens and layout glue for settings and
 * dialogs. The hint functions share one map key, TYPE_CHECK_HINT, so createTypeCheckHint must
 * store the marker before the get and isInstance checks can see it. The precondition checks throw
 * IllegalArgumentException, NullPointerException or IndexOutOfBoundsException and build their
 * messages through badPositionIndex and lenientFormat. awaitStarted bridges Lifecycle callbacks to
 * a suspending call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import dagger.hilt.internal.GeneratedComponent
import app.generatedcomponent.GeneratedComponentProvider as GeneratedComponentManager
import androidx.activity.compose.BackHandler as BackPressHandler
import app.components.ConfirmPrompt
import androidx.compose.animation.AnimatedVisibility as FadeVisibility
import androidx.compose.material3.Card as SectionCard
import app.diagnostics.ComposeLog
import app.layout.ScreenScaffold
import app.screen.OnResumeEffect as ScreenTracker
import app.lifecycle.StartedObserver
import app.navigation.ScreenNavigator
import app.positioning.PositionMeasure
import app.positioning.PositionState
import app.positioning.PositionTarget
import app.settings.SettingsSectionContent
import app.settings.SettingsViewModel
import app.theme.AppColors.screenBackground as ScreenBackground
import io.sentry.Hint
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.hints.ApplyScopeData as AndroidEventMarker
import io.sentry.hints.Cached as Blockable
import io.sentry.hints.Backfillable as Cacheable
import com.google.common.base.Strings.lenientFormat
import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray

/**
 * Stores the event under the shared key so that getTypeCheckHint and the isInstance checks below
 * can read it back from the same Hint.
 */
fun createTypeCheckHint(event: Any?): Hint {
    val hint = Hint()
    hint[TYPE_CHECK_HINT] = event
    return hint
}

fun getTypeCheckHint(hints: Hint): Any? = hints[TYPE_CHECK_HINT]

fun isTypeCheckHintInstance(hints: Hint, clazz: Class<*>): Boolean = clazz.isInstance(getTypeCheckHint(hints))

/**
 * Because && binds tighter than ||, this reads as (neither Blockable nor Cacheable) or
 * AndroidEventMarker, so an AndroidEventMarker marker makes the event eligible even if it is also
 * one of the other two types.
 */
fun isEventEligible(hints: Hint): Boolean = !Blockable::class.java.isInstance(getTypeCheckHint(hints)) && !Cacheable::class.java.isInstance(getTypeCheckHint(hints)) || AndroidEventMarker::class.java.isInstance(getTypeCheckHint(hints))

/**
 * A boxed Boolean class is passed so getAs can match the stored object; an absent key or a stored
 * false both give false.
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

/**
 * A missing key and a key of another type both make getFloat return the -1 default, so the int
 * lookup runs next: a stored int 3 yields 3.0, a stored float 0.5 yields 0.5, and a missing key
 * yields -1.0, which is also what a stored -1 gives.
 */
fun readDouble(bundle: Bundle, logger: ILogger, key: String): Double {
    val floatValue = bundle.getFloat(key, -1f)
    var value = floatValue.toDouble()
    if (value == -1.0) {
        value = bundle.getInt(key, -1).toDouble()
    }
    logger.log(SentryLevel.DEBUG, "$key read: $value")
    return value
}

/**
 * Returns null when the key is absent; entries are not trimmed, so "a, b" gives ["a", " b"], and
 * an empty string gives a one-element list holding "".
 */
fun readCommaSeparatedList(bundle: Bundle, logger: ILogger, key: String): List<String>? {
    val value = bundle.getString(key)
    logger.log(SentryLevel.DEBUG, "$key read: $value")
    return value?.split(",")
}

fun readLong(bundle: Bundle, logger: ILogger, key: String, default: Long): Long {
    // The value is read as an Int entry and widened, so the default is narrowed to Int before the
    // lookup.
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
 * Unwraps holders recursively: a GeneratedComponentManager is asked for its component until a
 * GeneratedComponent is reached, which is then cast to type, throwing ClassCastException if it
 * does not match; any other object ends in IllegalStateException via error().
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
 * Each edge is rounded on its own with Math.round, which rounds halves up: 1.5 becomes 2 and -1.5
 * becomes -1.
 */
fun Rect.toRoundedIntRect(): IntRect = IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))

/**
 * Wraps the receiver in an immutable one-element set; a null receiver gives a set holding null.
 */
fun <T> T.singletonSet(): Set<T> = Collections.singleton(this)

@Composable
fun RenderableContent(
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    showContent: Boolean
) {
    // Both children sit in one Box, so while content animates out, the header is already drawn
    // underneath it.
    Box(modifier = Modifier) {
        FadeVisibility(showContent) {
            content()
        }
        if (!showContent) {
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
    // Forwards everything to alertDialog but fixes dismissible to false; the checkbox arguments
    // are passed through unchanged, including nulls.
    alertDialog(
        title,
        message,
        onDismiss = onDismissRequest,
        positiveButtonText = positiveButtonText,
        onPositiveButtonClick = onPositiveButtonClick,
        negativeButtonText = negativeButtonText,
        onNegativeButtonClick = onNegativeButtonClick,
        dismissible = false,
        checkboxTextRes = checkboxTextRes,
        checkboxChecked = checkboxChecked,
        onCheckboxCheckedChange = onCheckedChange
    )
}

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    navigator: ScreenNavigator
) {
    // Keyed on the flag, so the effect restarts each time it changes and navigates up only when it
    // has become true.
    LaunchedEffect(viewModel.uiState.shouldNavigateBack) {
        if (viewModel.uiState.shouldNavigateBack) navigator.navigateUp()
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
    // Enabled unconditionally, so every system back press goes to the view model while this screen
    // is composed.
    BackPressHandler(true) { viewModel.onBackPressed() }
    // The dialog and the prompt are composed only while their flags are set; their callbacks
    // report back to the view model, which is expected to clear the flags.
    if (viewModel.uiState.showDialog) {
        alertDialog(
            stringResource(2131952392),
            stringResource(2131952391),
            onDismiss = { viewModel.onDialogDismiss() },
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
    // Remembered here so the expanded state survives recomposition and starts collapsed;
    // SettingsSectionContent receives the state holder itself and can change it.
    val expanded = remember { mutableStateOf(false) }
    SectionCard(Modifier.padding(vertical = 16.dp)) {
        SettingsSectionContent(viewModel, expanded)
    }
}

/**
 * Keeps the array order; an empty IntArray gives an empty JSONArray.
 */
fun toJsonArray(values: IntArray): JSONArray {
    val array = JSONArray()
    for (value in values) {
        array.put(value)
    }
    return array
}

/**
 * The arguments reach PositionMeasure in the order target, state, matchWidth, alignment, which
 * differs from this function's parameter order.
 */
fun positionedModifier(
    state: PositionState,
    target: PositionTarget,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    matchWidth: Boolean = true
): Modifier = Modifier.layout(PositionMeasure(target, state, matchWidth, alignment))

// Suspends until the lifecycle has reached at least STARTED.
suspend fun awaitStarted(lifecycle: Lifecycle) {
    // Returns at once when already at STARTED or beyond, so no observer is ever registered in that
    // case.
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        return
    }
    var observer: LifecycleObserver? = null
    try {
        // The coroutine can resume only through the continuation handed to StartedObserver; the
        // observer is saved outside the lambda so the finally block can reach it.
        suspendCancellableCoroutine<Unit> { continuation ->
            val startedObserver = StartedObserver(continuation)
            observer = startedObserver
            lifecycle.addObserver(startedObserver)
        }
    } finally {
        // Runs on both resumption and cancellation, so the observer never stays registered after
        // this function returns or throws.
        val added = observer
        if (added != null) {
            lifecycle.removeObserver(added)
        }
    }
}

/**
 * Called only for an index already known to be out of range; example: index 5, size 3, desc
 * "index" gives "index (5) must not be greater than size (3)".
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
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
 * Valid range is 0 until size; example: index 3 with size 3 throws with "index (3) must be less
 * than size (3)", and index -1 gives "index (-1) must not be negative".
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
 * Unlike checkElementIndex, index equal to size is allowed here, as a position between or after
 * elements.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

/**
 * Picks the message by blaming start first; example: start 2, end 1, size 5 reports "end index (1)
 * must not be less than start index (2)", while start 6 reports the start index against size.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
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

/**
 * Only logs through ComposeLog and does not throw; Int.MAX_VALUE is the value Compose uses for an
 * unbounded maximum, so only the axis being scrolled is checked.
 */
fun checkScrollableContainerConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        if (constraints.maxHeight == Int.MAX_VALUE) {
            ComposeLog.error("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (constraints.maxWidth == Int.MAX_VALUE) {
        ComposeLog.error("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

/**
 * The single map key shared by createTypeCheckHint, getTypeCheckHint and every isInstance check
 * above.
 */
private const val TYPE_CHECK_HINT = "sentry:typeCheckHint"
