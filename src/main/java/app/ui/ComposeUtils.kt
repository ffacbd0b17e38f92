/*
 * Gathers static helpers for Compose screens in the companion of an abstract class, whose
 * subclasses supply select and may override no-op error, failure and result hooks. The helpers
 * share no mutable state. They cover app metadata lookups that fall back to "unknown",
 * lifecycle-aware StateFlow collection, replay capture sizing and shimmer drawing. They also cover
 * suspending on a ListenableFuture, HTTP client assembly, typed intent extras, and filling an
 * autofill ViewStructure from a node's semantics. The shimmer helper expects the caller to pass
 * its previous return value back on the next frame so the outline can be reused.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import app.http.client.engineConfigBlock
import android.os.Parcelable
import android.view.View
import android.view.ViewStructure
import android.view.WindowManager
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.autofill.dataType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.callback.CallbackResult
import app.components.SettingItems
import app.placeholder.ShimmerHighlight
import app.settings.SettingType
import app.style.StatusStyle
import app.ui3.UiHelpers
import com.google.common.util.concurrent.ListenableFuture
import io.sentry.SentryReplayOptions
import io.sentry.android.replay.ScreenshotRecorderConfig
import java.util.concurrent.ExecutionException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

abstract class ComposeUtils {

    companion object {

        /**
         * ZERO_B and ZERO_D give the left and top of the screen rectangle built before Android R
         * in computeRecordingSize.
         */
        const val ZERO_A = 0
        const val ZERO_B = 0
        const val ZERO_C = 0
        const val ZERO_D = 0

        /**
         * Any exception from the package lookup, such as a missing package entry, yields the
         * literal "unknown" instead of propagating.
         */
        @JvmStatic
        fun Context.getAppName() = try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            "unknown"
        }

        /**
         * Identity is checked first, so two nulls compare equal; a null on only one side returns
         * false without calling equals, and otherwise the left operand's equals decides.
         */
        @JvmStatic
        fun safeEquals(a: Any?, b: Any?): Boolean {
            return (a === b) || (a != null && a == b)
        }

        /**
         * Unlike the standard library function of the same name, a null value raises
         * IllegalArgumentException with the given message, and no non-null value is returned to
         * the caller.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Reads the flow's current value up front, so the first composition shows data rather than
         * a placeholder. produceState restarts its producer when the flow, the lifecycle, the
         * target state or the context key changes. repeatOnLifecycle collects only while the owner
         * is at least STARTED and restarts collection on the next start; a StateFlow hands its
         * latest value to the new collector.
         */
        @Composable
        @JvmStatic
        fun <T> StateFlow<T>.collectWithLifecycle(
            owner: LifecycleOwner = LocalLifecycleOwner.current
        ): State<T> {
            val initialValue = value
            val lifecycle = owner.lifecycle
            return produceState(
                initialValue,
                this,
                lifecycle,
                Lifecycle.State.STARTED,
                EmptyCoroutineContext
            ) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    this@collectWithLifecycle.collect { this@produceState.value = it }
                }
            }
        }

        /**
         * A null versionName fails the !! inside the try, so it is reported as "unknown", just
         * like a failed package lookup.
         */
        @JvmStatic
        fun getAppVersionName(context: Context): String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (e: Exception) {
            "unknown"
        }

        /**
         * Converts the screen size to density-independent units, scales it by the quality's
         * sizeScale and snaps it to multiples of 16, then returns the ratios from real pixels to
         * that size. Before Android R, the real display size is read into a Rect anchored at the
         * origin; from R on, the current window bounds are used.
         */
        @JvmStatic
        fun computeRecordingSize(context: Context, options: SentryReplayOptions): ScreenshotRecorderConfig {
            val metrics = context.getSystemService(Context.WINDOW_SERVICE)
                .run { this as WindowManager }
                .run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        currentWindowMetrics.bounds
                    } else {
                        Point().also { defaultDisplay.getRealSize(it) }
                            .let { Rect(ZERO_B, ZERO_D, it.x, it.y) }
                    }
                }
            val screenDensity = context.resources.displayMetrics.density
            val quality = options.quality
            // Scaled size, snapped to the nearest multiple of 16
            val height = (metrics.height() / screenDensity * quality.sizeScale).roundToInt().let {
                val remainder = it % 16
                if (remainder <= 8) it - remainder else it + (16 - remainder)
            }
            // Width snaps the same way: 1080 px at density 2.75 gives 393, which becomes 400,
            // making the x ratio 400/1080, about 0.37.
            val width = (metrics.width() / screenDensity * quality.sizeScale).roundToInt().let {
                val remainder = it % 16
                if (remainder <= 8) it - remainder else it + (16 - remainder)
            }
            return ScreenshotRecorderConfig(
                width,
                height,
                width.toFloat() / metrics.width(),
                height.toFloat() / metrics.height(),
                options.frameRate,
                quality.bitRate
            )
        }

        // Rotates the content around the z axis; zero leaves the modifier unchanged
        @JvmStatic
        fun Modifier.withAlpha(degrees: Float): Modifier {
            return if (degrees == 0f) this else graphicsLayer(rotationZ = degrees)
        }

        /**
         * Draws a base fill and then a highlight brush whose lerp fraction runs 0 to 1 across the
         * rise while progress goes 0 to 0.6, and again across the fall from 0.6 to 1. Rectangles
         * skip outlines and return null. Other shapes reuse lastOutline only when size and layout
         * direction both match, so the caller must keep the returned outline and pass null when
         * the shape itself changes.
         */
        @JvmStatic
        fun DrawScope.drawAnimatedPainter(
            shape: Shape,
            color: Color,
            highlight: ShimmerHighlight,
            progress: Float,
            lastOutline: Outline?,
            lastDirection: LayoutDirection?,
            lastSize: Size?,
        ): Outline? {
            if (shape == RectangleShape) {
                drawRect(color = color)
                drawRect(
                    brush = highlight.brush(progress, size),
                    alpha = if (progress <= 0.6f) {
                        // At progress 0.3 the rise fraction is 0.5; at 0.8 the fall fraction is
                        // (0.8 - 0.6) / 0.39999998 = 0.5, where 0.39999998 is the float result of
                        // 1 - 0.6.
                        UiHelpers.lerp(0f, 1f, progress / 0.6f)
                    } else {
                        UiHelpers.lerp(1f, 0f, (progress - 0.6f) / 0.39999998f)
                    },
                )
                return null
            }
            // A null lastSize or lastDirection never equals the current values, so the first frame
            // always creates the outline.
            val outline = lastOutline.takeIf {
                size == lastSize && layoutDirection == lastDirection
            } ?: shape.createOutline(size, layoutDirection, this)

            drawOutline(outline = outline, color = color)
            drawOutline(
                outline = outline,
                brush = highlight.brush(progress, size),
                alpha = if (progress <= 0.6f) {
                    UiHelpers.lerp(0f, 1f, progress / 0.6f)
                } else {
                    UiHelpers.lerp(1f, 0f, (progress - 0.6f) / 0.39999998f)
                },
            )
            return outline
        }

        /**
         * Returns at once when the future is already done, rethrowing the cause of an
         * ExecutionException rather than the wrapper. Otherwise it suspends until a listener
         * cancels the continuation for a cancelled future, or resumes it with the value or the
         * failure's cause. Cancelling the waiting coroutine calls cancel(false), so a running task
         * is not interrupted.
         */
        @JvmStatic
        suspend fun ListenableFuture<*>.awaitKt(): Any? {
            try {
                if (isDone) {
                    return o1.g_2.f(this)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            return suspendCancellableCoroutine { continuation ->
                addListener(
                    {
                        if (isCancelled) {
                            continuation.cancel()
                        } else {
                            try {
                                continuation.resume(o1.g_2.f(this))
                            } catch (e: ExecutionException) {
                                continuation.resumeWithException(e.cause!!)
                            }
                        }
                    },
                    o1.l_2.INSTANCE,
                )
                continuation.invokeOnCancellation { cancel(false) }
            }
        }

        @Composable
        @JvmStatic
        fun ScreenContent() {
            Column {
                UiHelpers.StatusRow(R.string.backup_created, StatusStyle.Default)
                Spacer(modifier = Modifier.padding(16.dp))
            }
        }

        @JvmStatic
        fun build(block: io.ktor.client.HttpClientConfig<*>.() -> Unit): io.ktor.client.HttpClient {
            val function = io.ktor.client.HttpClientConfig<*>().apply(block)
            val visitor = function.engineConfigBlock
            val chain = C8.b_2()
            chain.a = Aa.a_2(8)
            visitor.invoke(chain)
            val engine = C8.g_2(chain)
            val client = io.ktor.client.HttpClient(engine, function)
            // The engine is closed together with the client
            client.d[Job]!!.invokeOnCompletion { engine.close() }
            return client
        }

        @Composable
        @JvmStatic
        fun CheckboxDropdown(
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
        ) {
            SettingItems.SettingItem(
                type = SettingType.DROPDOWN,
                iconRes = 2131230912,
                titleRes = 2131952089,
                checked = checked,
                onCheckedChange = onCheckedChange,
            ) {}
        }

        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun <T> getParcelableExtraCompat(intent: Intent, name: String?, clazz: Class<T>): T? {
            if (Build.VERSION.SDK_INT >= 34) {
                return intent.getParcelableExtra(name, clazz)
            }
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(name)
            if (clazz.isInstance(parcelableExtra)) {
                return parcelableExtra as T
            }
            return null
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun populateViewStructure(
            structure: ViewStructure,
            node: L0.G_2,
            autofillId: AutofillId,
            packageName: String?,
            autofill: U0.a_2,
        ) {
            var contentDataType: androidx.compose.ui.autofill.ContentDataType? = null
            var isEditable = false
            var toggleableState: V0.a_2? = null
            var contentType: n0.k? = null
            var selected: Boolean? = null
            var role: Role? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var editableText: androidx.compose.ui.text.AnnotatedString? = null

            // Scan the node's own semantics properties group by group
            val props = node.K()?.a
            if (props != null) {
                val keys = props.b
                val values = props.c
                val metadata = props.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // The group is scanned unless all eight of its bytes have the high bit set
                        // and the low bit clear; inside it, only bytes below 128 count as filled
                        // entries.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Each group before lastIndex yields 8. At lastIndex, (i -
                            // lastIndex).inv() is -1 and ushr 31 gives 1, so the last group scans
                            // 7 bytes; for earlier groups the negative difference inverts to a
                            // non-negative number, giving 0.
                            val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until groupSize) {
                                if ((slot and 0xffL) < 128L) {
                                    // For example, group 2, byte 3 gives index 19 into both keys
                                    // and values.
                                    val index = (i shl 3) + j
                                    val key = keys[index] as SemanticsPropertyKey<*>
                                    val value = values[index]
                                    when (key) {
                                        SemanticsProperties.ContentDataType -> contentDataType = value as androidx.compose.ui.autofill.ContentDataType
                                        SemanticsProperties.ContentDescription -> (value as List<String>).firstOrNull()?.let {
                                            structure.setContentDescription(it)
                                        }
                                        SemanticsProperties.ContentType -> contentType = value as n0.k
                                        SemanticsProperties.EditableText -> editableText = value as androidx.compose.ui.text.AnnotatedString
                                        SemanticsProperties.Focused -> structure.setFocused(value as Boolean)
                                        SemanticsProperties.MaxTextLength -> maxTextLength = value as Int
                                        // The mere presence of the Password key marks the node
                                        // sensitive; its value is not read.
                                        SemanticsProperties.Password -> isPassword = true
                                        SemanticsProperties.Role -> role = value as Role
                                        SemanticsProperties.Selected -> selected = value as Boolean
                                        SemanticsProperties.ToggleableState -> toggleableState = value as V0.a_2
                                        SemanticsActions.OnClick -> structure.setClickable(true)
                                        SemanticsActions.OnLongClick -> structure.setLongClickable(true)
                                        SemanticsActions.RequestFocus -> structure.setFocusable(true)
                                        SemanticsActions.SetText -> isEditable = true
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (groupSize != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }

            // Merge the semantics of descendants into a copy of the node's configuration
            var mergedConfiguration = node.K()
            // A second configuration is built only when the node's configuration has c set and d
            // clear; otherwise the node's own configuration is read as is. The stack is seeded
            // from node.q(). Each child whose configuration exists with c clear is merged in, and
            // that child's q() is pushed only when its d is also clear.
            if (mergedConfiguration != null && mergedConfiguration.c && !mergedConfiguration.d) {
                val merged = mergedConfiguration.c()
                mergedConfiguration = merged
                val stack = v.F_2((node.q() as c0.b_2).a.c)
                stack.b(node.q())
                while (stack.h()) {
                    val child = stack.j(stack.b - 1) as L0.G_2
                    val childConfiguration = child.K()
                    if (childConfiguration != null && !childConfiguration.c) {
                        merged.e(childConfiguration)
                        if (!childConfiguration.d) {
                            stack.b(child.q())
                        }
                    }
                }
            }

            var textList: List<androidx.compose.ui.text.AnnotatedString>? = null
            val mergedProps = mergedConfiguration?.a
            if (mergedProps != null) {
                val keys = mergedProps.b
                val values = mergedProps.c
                val metadata = mergedProps.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until groupSize) {
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index] as SemanticsPropertyKey<*>
                                    val value = values[index]
                                    when (key) {
                                        SemanticsProperties.Disabled -> structure.setEnabled(false)
                                        SemanticsProperties.Text -> textList = value as List<androidx.compose.ui.text.AnnotatedString>
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (groupSize != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }

            // A node whose I() is null gets virtual id -1; otherwise its b field serves for both
            // the autofill id and the view id.
            val virtualId = if (node.I() != null) node.b else -1
            structure.setAutofillId(autofillId, virtualId)
            structure.setId(virtualId, packageName, null, null)

            // A declared content data type wins; else text takes precedence over toggle when both
            // apply.
            val autofillType: Int? = if (contentDataType != null) {
                contentDataType.dataType
            } else if (isEditable) {
                View.AUTOFILL_TYPE_TEXT
            } else if (toggleableState != null) {
                View.AUTOFILL_TYPE_TOGGLE
            } else {
                null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }
            if (contentType != null) {
                ContentTypes.hints(contentType)?.let { structure.setAutofillHints(it) }
            }
            // Width and height come from the reported edges as right - left and bottom - top, with
            // scroll offsets fixed at 0.
            autofill.a_4.v(node.b) { left, top, right, bottom ->
                structure.setDimens(left, top, 0, 0, right - left, bottom - top)
            }
            if (selected != null) {
                structure.setSelected(selected)
            }
            // ToggleableState takes precedence for the checked flag; Selected alone makes the node
            // checkable only when it has no role or its role's a differs from 4.
            if (toggleableState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleableState == V0.a_2.On)
            } else if (selected != null && (role == null || role.a != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }

            // The !! throws if the hint lookup for n0.j.b returns null. A node counts as sensitive
            // when it has the Password key or when its content type's hints contain that first
            // hint.
            val passwordHint = ContentTypes.hints(n0.j.b)!!.first()
            val hasPasswordHint = contentType != null &&
                ContentTypes.hints(contentType)?.contains(passwordHint) == true
            val isSensitive = isPassword || hasPasswordHint
            if (isSensitive) {
                structure.setDataIsSensitive(true)
            }
            // VISIBLE is reported when a1() returns false, INVISIBLE otherwise.
            structure.setVisibility(
                if (!(node.K.d as L0.i0_2).a1()) View.VISIBLE else View.INVISIBLE
            )
            // Every piece is followed by a newline, so ["Hi", "there"] becomes "Hi\nthere\n",
            // trailing newline included; the TextView class name may be replaced below.
            if (textList != null) {
                var text = ""
                for (i in 0 until textList.size) {
                    text = text + textList[i].c() + '\n'
                }
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }
            // A role-derived class name applies only when node.q() is empty and r returns
            // non-null, and it overrides the TextView name.
            if ((node.q() as c0.b_2).isEmpty() && role != null) {
                M0.Q_2.r(role.a)?.let { structure.setClassName(it) }
            }
            // Editable nodes are always named EditText, overriding both earlier class names. The
            // length limit is set only from API 28, where ViewStructure gained setMaxTextLength,
            // and the current editable text becomes the autofill value.
            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength)
                }
                if (editableText != null) {
                    structure.setAutofillValue(AutofillValue.forText(editableText.c()))
                }
                // Only editable sensitive nodes get this input type; non-editable sensitive nodes
                // carry just the sensitive-data flag set above.
                if (isSensitive) {
                    structure.setInputType(129)
                }
            }
        }
    }

    /**
     * Subclasses must supply select, while the hooks below default to doing nothing, so overriding
     * them is optional.
     */
    abstract fun select(key: String, items: List<*>): List<*>

    open fun onError(code: Int, message: CharSequence) {}

    open fun onFailed() {}

    open fun onResult(result: CallbackResult) {}
}
