/*
 * Packs many single-argument callbacks into one Function1 class. kind picks the branch, and target
 * holds the captured object that the branch casts to its own type. The branches cover viewport
 * tracking, surface and session matching, touch routing, and scroll-delta consumption with
 * sub-pixel accumulation. Others offset or merge regions, copy styled attributes into settings,
 * collect alignment lines and remove delegates. A branch returns Unit unless it yields a value,
 * such as a consumed delta, a match flag or a wrapper object.
 */
package app.gesture

import android.content.res.TypedArray
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import capture.CaptureSession
import capture.CapturedSurface
import capture.SurfaceCapture
import capture.SurfaceEntry
import com.mapbox.maps.ScreenCoordinate
import enumsupport.EnumValues
import filters.RegionFilters
import regions.ViewRegion
import snapshot.ScreenSnapshot
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * kind must agree with the runtime types of p1 and target for its branch. Any mismatch fails at
 * the cast with ClassCastException.
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Fixes kind to 17, the slider drag branch, which reads everything it needs from target.
     */
    constructor(target: K.N_2?, unused: SliderConfig?) : this(17, target)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Stores the new coordinates on every call. The visibility check runs only while
            // pendingCheck is set, and tracking starts only when focused bounds exist and lie
            // outside viewportSize.
            0 -> {
                val measurable = p1 as J0.u_2
                val tracker = (target as MapGestureHost).viewportTracker
                tracker.coordinates = measurable
                if (tracker.pendingCheck) {
                    val bounds = tracker.focusedBounds()
                    if (bounds != null && !tracker.isVisible(bounds, tracker.viewportSize)) {
                        tracker.tracking = true
                        tracker.startTracking()
                    }
                }
                // pendingCheck is cleared on every call, so later layout callbacks do not repeat
                // the visibility check.
                tracker.pendingCheck = false
                return Unit
            }

            1 -> {
                val offset = (p1 as s0.b_2).a
                val controller = target as FlingController
                val consumed = FlingController.dispatchScroll(controller, controller.scope, offset, controller.source)
                // Wraps the consumed amount back into the same type the offset arrived in.
                return s0.b_2(consumed)
            }

            2 -> {
                val view = p1 as View
                if (view is SurfaceView) {
                    // Surfaces that are invalid, or whose view has zero width or height, are not
                    // passed on with surfaceViews.
                    if (view.holder.surface.isValid && view.width > 0 && view.height > 0) {
                        i6.f_2.y((target as SurfaceCapture).surfaceViews, view)
                    }
                }
                return Unit
            }

            3 -> {
                val surface: CapturedSurface = p1 as SurfaceEntry
                // Both this branch and kind 4 compare identity (===), so only the very same
                // instance matches, not an equal one.
                return surface.surfaceView() === target as SurfaceView
            }

            4 -> {
                return p1 as CaptureSession === target as CaptureSession
            }

            5 -> {
                val event = p1 as MotionEvent
                // The seven listed pointer actions go through dispatchTouchEvent. Any other masked
                // action, such as hover or scroll, goes through dispatchGenericMotionEvent.
                return when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE,
                    MotionEvent.ACTION_POINTER_DOWN,
                    MotionEvent.ACTION_POINTER_UP -> {
                        (target as m1.j).dispatchTouchEvent(event)
                    }

                    else -> {
                        (target as m1.j).dispatchGenericMotionEvent(event)
                    }
                }
            }

            6 -> {
                val cause = p1 as Throwable?
                val request = target as AwaitPointerEventScope
                // Passes the cause, which may be null, to the stored continuation and then clears
                // the field. A repeated call therefore finds nothing to pass it to.
                val continuation = request.c
                if (continuation != null) {
                    continuation.a(cause)
                }
                request.c = null
                return Unit
            }

            7 -> {
                val plugin = p1 as G7.c_2
                (plugin as G7.p_2).u.add(target as Uc.f_2)
                return Unit
            }

            8 -> {
                val index = (p1 as Number).toInt()
                return (target as H.u_2).getAndMeasure(index)
            }

            9 -> {
                // The sign is flipped on entry and again on return. A delta toward an end the
                // state cannot move to (c() false for negative, a() false for positive) is
                // consumed as zero.
                var deltaPixels = -(p1 as Number).toFloat()
                val state = target as H.D_2
                if (deltaPixels < 0.0f && !state.c()
                    || deltaPixels > 0.0f && !state.a()
                ) {
                    deltaPixels = 0.0f
                } else {
                    // A leftover of more than half a pixel from an earlier call is only reported
                    // through E.a_2.c. The new delta is still added on top.
                    if (!(abs(state.g) <= 0.5f)) {
                        E.a_2.c("entered drag with non-zero pending scroll")
                    }

                    // state.g carries sub-pixel scroll between calls, so small deltas add up until
                    // they pass half a pixel.
                    state.g += deltaPixels
                    // Remeasure once the pending scroll exceeds half a pixel
                    if (abs(state.g) > 0.5f) {
                        val pending = state.g
                        // A pending value of 2.6 gives an offset of 3. Afterwards, i receives the
                        // difference between that pending value and whatever g holds after
                        // applying.
                        val roundedOffset = Math.round(pending)
                        // The result from e counts only if the previous measurement c also accepts
                        // the same offset. When c returns null, the whole result is dropped and
                        // the fallback path runs.
                        var measureResult = (state.e.value as H.s_2).a(roundedOffset, !state.b)
                        if (measureResult != null) {
                            val previous = state.c
                            if (previous != null) {
                                val remeasureResult = previous.a(roundedOffset, true)
                                if (remeasureResult != null) {
                                    state.c = remeasureResult
                                } else {
                                    measureResult = null
                                }
                            }
                        }

                        if (measureResult != null) {
                            // On success, the result is applied and u is written to signal the
                            // change. Otherwise j's m is called and i receives h().
                            state.g(measureResult, state.b, true)
                            state.u.value = Unit
                            state.i(pending - state.g, measureResult)
                        } else {
                            state.j?.m()
                            state.i(pending - state.g, state.h())
                        }
                    }

                    // Any remainder over half a pixel is returned as unconsumed. For an input of
                    // 10, deltaPixels is -10, and if g is still -3 after measuring, deltaPixels
                    // becomes -7 and the call returns 7.
                    if (!(abs(state.g) <= 0.5f)) {
                        deltaPixels -= state.g
                        state.g = 0f
                    }
                }

                return -deltaPixels
            }

            10 -> {
                val region = p1 as ViewRegion
                val screen = target as ScreenSnapshot
                val offset = screen.offset
                // Mutates the region's Rects in place, shifting bounds and any clip bounds by the
                // snapshot offset.
                region.bounds.offset(offset.x, offset.y)
                val clip = region.clipBounds
                if (clip != null) {
                    val clipOffset = screen.offset
                    clip.offset(clipOffset.x, clipOffset.y)
                }
                return Unit
            }

            11 -> {
                val region = p1 as ViewRegion
                // The target Rect grows only if at least one of the region's type values passes
                // RegionFilters.isIncluded. An empty types map never matches.
                val predicate = RegionFilters.isIncluded
                val values = region.types.values
                var matched = false
                for (value in values) {
                    if (predicate.invoke(value) as Boolean) {
                        matched = true
                        break
                    }
                }
                if (matched) {
                    (target as Rect).union(region.bounds)
                }
                return Unit
            }

            12 -> {
                val settings = p1 as H7.a_2
                val attributes = target as TypedArray
                // Boolean attributes missing from the array default to true.
                settings.a = attributes.getBoolean(31, true)
                settings.b = attributes.getBoolean(27, true)
                settings.c = attributes.getBoolean(33, true)
                settings.d = attributes.getBoolean(35, true)
                settings.e = attributes.getBoolean(28, true)
                // The int attribute, defaulting to 2, is used as an index into
                // EnumValues.ordinals(3).
                settings.f = EnumValues.ordinals(3)[attributes.getInt(34, 2)]
                settings.g = attributes.getBoolean(19, true)
                settings.h = attributes.getBoolean(20, true)
                settings.i = attributes.getBoolean(29, true)
                // j is set only when both coordinate attributes are present. A single one leaves j
                // null rather than pairing it with 0.
                settings.j = if (attributes.hasValue(21) && attributes.hasValue(22)) {
                    ScreenCoordinate(
                        attributes.getFloat(21, 0.0f).toDouble(),
                        attributes.getFloat(22, 0.0f).toDouble()
                    )
                } else {
                    null
                }
                settings.k = attributes.getBoolean(26, true)
                settings.l = attributes.getBoolean(30, true)
                settings.m = attributes.getBoolean(32, true)
                settings.n = attributes.getBoolean(24, true)
                settings.o = attributes.getBoolean(23, true)
                // p defaults to 1.0 when the attribute is absent.
                settings.p = attributes.getFloat(36, 1.0f)
                settings.q = attributes.getBoolean(25, true)
                return Unit
            }

            13 -> {
                // Uses the same accumulation as kind 9 for an I.x_2 state, with f, r, h and g() in
                // place of g, u, i and h(), and with roundToInt for rounding.
                var deltaPixels = -(p1 as Number).toFloat()
                val state = target as I.x_2
                if (deltaPixels < 0.0f && !state.c()
                    || deltaPixels > 0.0f && !state.a()
                ) {
                    deltaPixels = 0.0f
                } else {
                    if (!(abs(state.g) <= 0.5f)) {
                        E.a_2.c("entered drag with non-zero pending scroll")
                    }

                    state.g += deltaPixels
                    // Remeasure once the pending scroll exceeds half a pixel
                    if (abs(state.g) > 0.5f) {
                        val pending = state.g
                        val roundedOffset = pending.roundToInt()
                        var measureResult = (state.e.value as I.p_2).a(roundedOffset, !state.b)
                        if (measureResult != null) {
                            val previous = state.c
                            if (previous != null) {
                                val remeasureResult = previous.a(roundedOffset, true)
                                if (remeasureResult != null) {
                                    state.c = remeasureResult
                                } else {
                                    measureResult = null
                                }
                            }
                        }

                        if (measureResult != null) {
                            state.f(measureResult, state.b, true)
                            state.r.value = Unit
                            state.h(pending - state.g, measureResult)
                        } else {
                            state.j?.m()
                            state.h(pending - state.g, state.g())
                        }
                    }

                    if (!(abs(state.g) <= 0.5f)) {
                        deltaPixels -= state.g
                        state.g = 0f
                    }
                }

                return -deltaPixels
            }

            14 -> {
                // Kinds 14, 15 and 19 each wrap target in a new J.I_2 and differ only in the
                // leading 0, 1 or 2.
                return J.I_2(0, target as J.J_2)
            }

            15 -> {
                return J.I_2(1, target as J.V_2)
            }

            16 -> {
                val listener = target as j0.h_2?
                return listener?.a(p1) != false
            }

            17 -> {
                val delta = (p1 as Number).toFloat()
                val draggableState = target as K.N_2
                val sliderRange = draggableState.b
                // Converts a pixel drag into whole steps of n() pixels. With n() = 20, a delta of
                // 50 gives 2.5, which rounds to 3; that step is added to j() and passed through
                // i() before being stored in s. An n() of 0 gives an offset of 0.
                val offsetRatio = if (sliderRange.n() != 0) {
                    delta / sliderRange.n()
                } else {
                    0.0f
                }
                val offset = offsetRatio.roundToInt()
                val newOffset = sliderRange.i(sliderRange.j() + offset)
                sliderRange.s.i(newOffset)
                return Unit
            }

            18 -> {
                val node = p1 as L0.a_2
                // For a node where E() holds, D() runs first when its alignment lines are flagged
                // b. Then each of the node's own lines is recorded at its coordinator m().
                if (node.E()) {
                    if (node.getAlignmentLines().b) {
                        node.D()
                    }

                    val lines = target as L0.H_2
                    for (entry in node.getAlignmentLines().i.entries) {
                        val alignmentLine = entry.key as J0.a_2
                        val position = (entry.value as Number).toInt()
                        L0.H_2.a(lines, alignmentLine, position, node.m())
                    }

                    // Collect the lines of every coordinator up to the owner's own
                    var parentCoordinates = node.m().u!!
                    while (parentCoordinates != (lines.a as L0.a_2).m()) {
                        val currentCoordinates = parentCoordinates
                        for (alignmentLine in lines.b(currentCoordinates).keys as Set<J0.a_2>) {
                            L0.H_2.a(
                                lines,
                                alignmentLine,
                                lines.c(currentCoordinates, alignmentLine),
                                currentCoordinates
                            )
                        }

                        parentCoordinates = currentCoordinates.u!!
                    }
                }

                return Unit
            }

            19 -> {
                return J.I_2(2, target as M0.s0_2)
            }

            20 -> {
                // M0.x0_2.b is shared by every instance, so only the first call that flips it to
                // true invokes f. All later calls do nothing.
                val changed = M0.x0_2.b.compareAndSet(false, true)
                if (changed) {
                    (target as T9.e_2).f(Unit)
                }
                return Unit
            }

            21 -> {
                val drawScope = p1 as v0.d_2
                val drawContext = drawScope.v()
                val size = drawContext.b()
                val draw = (target as M0.y0_2).d
                // Passes the draw context's size and its b to the optional callback d. When d is
                // null, nothing happens.
                draw?.invoke(
                    size,
                    drawScope.v().b as w0.b_2
                )
                return Unit
            }

            22 -> {
                val delegate = p1 as b1.n_2
                val prevDelegate = delegate.b
                // Clears the delegate's current b through a before the delegate is removed from
                // the list.
                if (prevDelegate != null) {
                    delegate.a(prevDelegate)
                    delegate.b = null
                }

                val state = target as M0.B0_2
                val childDelegates = state.d
                // Scans the list with ==, so the first equal entry is removed, or none if the
                // delegate is absent.
                val indexInFor = run {
                    var i = 0
                    val size = childDelegates.c
                    while (i < size) {
                        if (childDelegates.a[i] as L0.D0_2 == delegate) {
                            return@run i
                        }

                        i++
                    }

                    -1
                }

                if (indexInFor >= 0) {
                    childDelegates.k(indexInFor)
                }

                // b() runs whenever the list ends up empty, even if this delegate was not found in
                // it.
                if (state.d.c == 0) {
                    state.b()
                }

                return Unit
            }

            23 -> {
                val configuration = p1 as SemanticsPropertyReceiver
                val key = S.B_2.c
                // Sets key S.B_2.c to an S.A_2 built from Cursor, target's a(), Middle and true.
                val pointerInfo = S.A_2(O.S_2.Cursor, (target as S.m_2).a(), S.z_2.Middle, true)
                (configuration as SemanticsConfiguration).i(key, pointerInfo)
                return Unit
            }

            24 -> {
                val matrix = (p1 as t0.B_2).a
                val coordinates = target as J0.u_2
                // The matrix is changed only when coordinates.K() is true. Otherwise it is left as
                // it was.
                if (coordinates.K()) {
                    J0.f0_2.f(coordinates).G(coordinates, matrix)
                }
                return Unit
            }

            25 -> {
                val deltaX = (p1 as Number).toFloat()
                val state = target as O.I0_2
                // Clamps so the stored value stays within 0..b.h() and returns the part of the
                // delta actually used. With a = 80 and b = 100, deltaX 30 consumes 20 and stores
                // 100. deltaX -90 consumes -80 and stores 0.
                var absNewValue = state.a.h() + deltaX
                val maxValue = state.b.h()
                val consumed = if (absNewValue > maxValue) {
                    maxValue - state.a.h()
                } else if (absNewValue < 0.0f) {
                    -state.a.h()
                } else {
                    deltaX
                }

                state.a.i(consumed + state.a.h())
                return consumed
            }

            26 -> {
                val canvasProvider = p1 as b1.g_2
                (target as Q.w_2).a(canvasProvider)
                return Unit
            }

            27 -> {
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    (target as CancellationSignal).cancel()
                }

                return Unit
            }

            28 -> {
                // Kind 28 and all remaining kinds ignore p1 and derive their result from target
                // alone.
                return (target as androidx.compose.ui.unit.Density).r(androidx.compose.material.a_2.b)
            }

            else -> {
                return T.r0_2.a(target as T.r0_2).r(T.q0_2.a)
            }
        }
    }
}
