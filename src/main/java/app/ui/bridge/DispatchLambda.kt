/*
 * Performs one of many unrelated small actions chosen by the integer code in orientation, casting
 * the two captured values owner and other, and the invoke argument, to whatever types that action
 * needs. A mismatch between code and captured values surfaces as a ClassCastException only when
 * invoke runs, not at construction. Results differ by code: key-handling codes return a Boolean,
 * registration codes return a DisposableHandle that carries the same owner and other, grid codes
 * return item or constraint data, and the rest return Unit. Any code without its own branch falls
 * through to the text highlight clip branch.
 */
package app.ui.bridge

import app.gesture.DeltaAccumulator
import app.gesture.GestureLambda
import app.gesture.DragDefaults
import app.gesture.DraggableNode
import app.gesture.DragDispatcher
import app.gesture.FlingController
import app.gesture.ObserverLambda
import app.gesture.DragDelta
import app.gesture.ScrollAxis
import app.gesture.TaskRegistry
import app.gesture.GestureTask

import ui.layout.DisposableHandle
import ui.layout.InsetsHolder

import app.helpers.TouchDispatchTracker
import app.helpers.TouchInteropHandler
import app.helpers.DispatchMode

import app.view.touch.ViewCapture
import app.view.touch.WrappedEdgeEffect

import android.content.Context
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.EdgeEffect

import androidx.lifecycle.Lifecycle

import java.util.LinkedList

import kotlin.jvm.internal.Lambda

import app.animation.DragAdapter
import app.capture.ScreenCapture
import app.capture.SurfaceEntry
import app.capture.SurfaceRegistry
import app.capture.model.ViewDescription
import app.capture.model.ViewElement
import app.compat.input.KeyBinding
import app.compat.input.KeyEventTypes
import app.compat.view.ViewCompatHelper
import app.compat.view.ViewInsetsCompat
import app.focus.FocusController
import app.geometry.PointerOffset
import app.graphics.DrawPath
import app.graphics.GraphicsScope
import app.grid.GridItemFactory
import app.grid.GridSpan
import app.grid.GridSpanLayout
import app.holder.RestorableHolder
import app.layout.place.PlacedItem
import app.layout.place.PlacementHost
import app.layout.place.PlacementLambda
import app.layout.units.IntPosition
import app.layout.units.PackedConstraints
import app.list.ItemContent
import app.measure.ConstraintsProvider
import app.node.NodeValue
import app.node.ObserverNode
import app.platform.ChoreographerClock
import app.platform.CompositionLambda
import app.platform.ConfigurationObserver
import app.platform.FrameCallbackEntry
import app.platform.FrameClock
import app.platform.HostedComposition
import app.platform.MemoryObserver
import app.platform.ObserverRegistry
import app.platform.PlatformKeyboard
import app.platform.RenderHost
import app.platform.ViewTreeOwners
import app.ref.WeakEntry
import app.reflect.FieldAccess
import app.runtime.ContentLambda
import app.saveable.SaveableEntry
import app.saveable.SaverRegistry
import app.scroll.PagerScroller
import app.scroll.ScrollCallback
import app.scroll.pager.ScrollController
import app.selection.SelectionController
import app.shapes.PathShape
import app.state.FloatCell
import app.state.ObservedValue
import app.subscription.SubscriptionSource
import app.text.HandleState
import app.text.LayoutProvider
import app.text.TextFieldHelpers
import app.text.TextHighlighter
import app.text.TextInputState
import app.text.TextStateLambda
import app.text.layout.CharSpan
import app.text.layout.TextLayout

/**
 * One-argument callback whose behaviour is selected by [orientation];
 * [owner] and [other] are the two values the selected callback works on.
 */
class DispatchLambda(
    val orientation: Int,
    val owner: Any?,
    val other: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes the code to 11 and stores the context in other, which is the slot the edge-effect
     * branch reads its Context from.
     */
    constructor(context: Context, owner: Any?) : this(11, owner, context)

    override fun invoke(update: Any?): Any? {

        return when (this.orientation) {
            // Consumes the key, returning true, only when the text state is in selection mode, the
            // key is BACK and the event is classified as type 1; the selection is then cleared by
            // passing null.
            25 -> {
                val event = (update as KeyBinding).nativeEvent
                if ((this.owner as TextInputState).handleState() == HandleState.Selection
                    && event.keyCode == KeyEvent.KEYCODE_BACK
                    && KeyEventTypes.typeOf(event) == 1
                ) {
                    (this.other as SelectionController).updateSelection(null)
                    true
                } else false
            }

            11 -> {
                // Wraps the edge effect stored in the named field, unless it is wrapped already
                val field = update as String
                val target = this.owner
                // A null field or one already holding a WrappedEdgeEffect is left alone, so
                // running this twice on the same field never wraps a wrapper.
                val old = FieldAccess.get(target, field) as EdgeEffect?
                if (old != null && old !is WrappedEdgeEffect) {
                    val self = this.other as Context
                    FieldAccess.set(target, field, WrappedEdgeEffect(self, old))
                }
                Unit
            }

            10 -> {
                val layout = update as ViewDescription
                // The element's bounds are shifted by the capture origin before its children are
                // visited, so each nested level adds its parent's offset once.
                val pad    = (this.owner as ViewCapture).origin
                layout.bounds.offset(pad.x, pad.y)
                val cb = this.other as GestureLambda
                // Null child or overlay lists are skipped; children are visited before overlays.
                layout.childViews?.forEach { cb.invoke(it as ViewElement) }
                layout.overlayViews?.forEach { cb.invoke(it as ViewElement) }
                Unit
            }

            20 -> {
                val registry = this.owner as ObserverRegistry
                // The disposed flag, the release of pending values and the clearing of the list
                // all happen under one lock, so no observer can be added between the release loop
                // and clear().
                synchronized(registry.lock) {
                    registry.disposed = true
                    val buf = registry.observers
                    val items = buf.content
                    // Loops to buf.size rather than the length of the backing array, which may
                    // hold unused slots past the live entries.
                    for (i in 0 until buf.size) {
                        // Entries whose weak referent has been collected give null and are
                        // skipped.
                        val node = (items[i] as WeakEntry).get() as ObserverNode?
                        node?.apply {
                            pending?.let { prev -> release(prev); pending = null }
                        }
                    }
                    registry.observers.clear()
                }
                (this.other as RenderHost).scheduler.cancel()
                Unit
            }

            22 -> {
                val cb = this.other as FrameCallbackEntry
                ((this.owner as ChoreographerClock).choreographer as Choreographer).removeFrameCallback(cb)
                Unit
            }

            21 -> {
                val clock = this.owner as FrameClock
                val cb = this.other as FrameCallbackEntry
                synchronized(clock.lock) {
                    // The removal is made while holding clock.lock.
                    clock.pendingCallbacks.remove(cb)
                }
                Unit
            }

            13 -> {
                val idx = (update as Number).toInt()
                val mgr = this.owner as ConstraintsProvider
                val layout = mgr.spanLayout as GridSpanLayout
                layout.slotCount
                // The span value returned for item idx is passed both as the width for the child
                // constraints, starting at offset 0, and to the factory.
                val hash = layout.spanOf(idx)
                val span = mgr.childConstraints(0, hash)
                val msrMngr = this.other as GridItemFactory
                msrMngr.create(idx, 0, hash, msrMngr.spacing, span)
            }

            12 -> {
                val measureIdx = (update as Number).toInt()
                val mgr = this.owner as GridSpanLayout
                // Builds one (item index, constraints) pair per span in the requested line. For
                // spans of widths 1, 2, 1 and a first index of 5 this yields (5, constraints at 0
                // width 1), (6, at 1 width 2), (7, at 3 width 1).
                val rd = mgr.lineAt(measureIdx)
                val spans = rd.spans as List<*>
                val rows = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                var childStart = rd.firstIndex
                var offsetAcc  = 0
                for (i in 0 until spans.size) {
                    val width = (spans[i] as GridSpan).packedSpan.toInt()
                    val constraints = (this.other as ConstraintsProvider).childConstraints(offsetAcc, width)
                    rows.add(Pair(childStart, PackedConstraints(constraints)))
                    childStart++
                    offsetAcc += width
                }
                rows
            }

            15 -> {
                val scope   = this.owner as RestorableHolder
                val slotId  = this.other
                // Marks the key as active and returns a handle of kind 1 over the same holder and
                // key.
                scope.activeKeys.add(slotId)
                DisposableHandle(1, scope, slotId)
            }

            24 -> {
                val txt  = update as NodeValue?
                val cur  = this.owner as NodeValue?
                if (cur != txt) (this.other as (Any?) -> Any?).invoke(txt)
                Unit
            }

            16 -> {
                val scope = update as PlacementHost
                val b0  = PlacementLambda(1, this.other as ArrayList<*>)
                // directPlacement is true only while the child placements run, and is reset right
                // after.
                scope.directPlacement = true; b0.invoke(scope); scope.directPlacement = false
                (this.owner as ObservedValue).value
                Unit
            }

            27 -> {
                // Moves focus or shows the keyboard on key-down from a physical D-pad
                val keyEvent = update as KeyBinding
                val evt = keyEvent.nativeEvent
                val device = evt.device
                // Requires a real, non-virtual device that reports a D-pad source, an event of
                // type 2, and an event source other than the plain keyboard source; anything else
                // returns false.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD)
                    && !device.isVirtual && KeyEventTypes.typeOf(evt) == 2
                    && evt.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    // For the four directions the result is whatever moveFocus returns; CENTER
                    // always returns true, even when there is no keyboard to show.
                    when {
                        TextFieldHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_UP, evt)    -> (this.owner as FocusController).moveFocus(5)
                        TextFieldHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, evt)  -> (this.owner as FocusController).moveFocus(6)
                        TextFieldHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, evt)  -> (this.owner as FocusController).moveFocus(3)
                        TextFieldHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, evt) -> (this.owner as FocusController).moveFocus(4)
                        TextFieldHelpers.isKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, evt) -> {
                            val keyboard = (this.other as TextInputState).keyboard
                            if (keyboard != null) {
                                (keyboard as PlatformKeyboard).show()
                            }
                            true
                        }
                        else -> false
                    }
                } else false
            }

            7 -> {
                val predicate = update as (Any?) -> Any?
                val cfg = this.owner as SurfaceRegistry
                for (item in cfg.entries as LinkedList<SurfaceEntry>) {
                    val sv = item.surface() as SurfaceView?
                    if (sv == null || !(predicate(sv) as Boolean)) continue
                    val vc = item.viewDescription
                    (this.other as ScreenCapture).canvas.drawBitmap(item.bitmap(), null, vc.bounds, null)
                }
                Unit
            }

            23 -> {
                val scope  = update as ViewTreeOwners
                val owner  = this.owner as HostedComposition
                // A disposed composition ignores the update entirely and does not even store the
                // new content.
                if (!owner.disposed) {
                    val life = scope.lifecycleOwner.lifecycle
                    val content = this.other as ContentLambda
                    owner.content = content
                    when {
                        // On the first call the lifecycle is only recorded and observed; no
                        // content is set here.
                        owner.lifecycle == null -> {
                            owner.lifecycle = life
                            life.addObserver(owner)
                        }
                        // Later calls set the content at once, provided the lifecycle has reached
                        // at least CREATED.
                        life.currentState.compareTo(Lifecycle.State.CREATED) >= 0 ->
                            owner.composition.setContent(ContentLambda(-2000640158, CompositionLambda(owner, content, 1), true))
                    }
                }
                Unit
            }

            9 -> {
                val ev = update as MotionEvent
                val b2 = this.other as TouchInteropHandler
                // Only the down event decides whether the rest of the gesture is dispatched; the
                // handler's result for every later event is ignored.
                if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                    (this.owner as TouchDispatchTracker).dispatchMode = (b2.onTouchEvent.invoke(ev) as Boolean).let {
                        if (it) DispatchMode.Dispatching else DispatchMode.NotDispatching
                    }
                } else b2.onTouchEvent.invoke(ev)
                Unit
            }

            3 -> {
                val size = (update as DragDelta).packedValue
                // Builds a copy of the packed delta with one component set to 0f, chosen by the
                // fling controller's axis, then hands it to the dispatcher with code 1.
                val fix  = if ((this.other as FlingController).orientation == ScrollAxis.Horizontal)
                    PointerOffset.copyWith(size, 0f, 1)
                else
                    PointerOffset.copyWith(size, 0f, 2)
                val mgr  = this.owner as DragDispatcher
                mgr.dispatch(1, fix)
                Unit
            }

            4 -> {
                val track = this.owner as DeltaAccumulator
                val pos = track.pendingDelta
                // The accumulated delta is cleared before the callback runs, so a delta added
                // during the callback is kept for the next call rather than lost.
                track.pendingDelta = 0f
                (this.other as (Any?) -> Any?).invoke(pos)
                Unit
            }

            5, 6 -> {
                val idx = (update as Number).toInt()
                val lst = this.other as List<*>
                // Maps the position to the key stored at that index; an index outside the list
                // throws.
                val key = lst[idx]
                (this.owner as ItemContent).invoke(key)
            }

            17 -> {
                val context = this.owner as Context
                val appContext = context.applicationContext
                val callbacks = this.other as ConfigurationObserver
                // Registers on the application context rather than the given one; the returned
                // handle carries the original context and the callbacks.
                appContext.registerComponentCallbacks(callbacks)
                DisposableHandle(2, context, callbacks)
            }

            18 -> {
                val context = this.owner as Context
                val appContext = context.applicationContext
                val callbacks = this.other as MemoryObserver
                // Same as the configuration branch, for the memory callbacks, with handle kind 3.
                appContext.registerComponentCallbacks(callbacks)
                DisposableHandle(3, context, callbacks)
            }

            1 -> {
                (this.owner as TaskRegistry).tasks.remove(this.other as GestureTask)
                Unit
            }

            26 -> {
                val scope  = update as PlacementHost
                // A null result from placementsFor places nothing.
                val list     = TextFieldHelpers.placementsFor(this.owner as List<*>, (this.other as LayoutProvider).coordinates)
                if (list != null) {
                    for (i in 0 until list.size) {
                        val entry = list[i] as Pair<*, *>
                        val key = entry.first as PlacedItem
                        val lam = entry.second as (() -> Any?)?
                        PlacementHost.placeAt(scope, key, if (lam != null) (lam() as IntPosition).packed else 0L)
                    }
                }
                Unit
            }

            0 -> {
                val pkt = (update as PointerOffset).packedValue
                (this.owner as () -> Any?).invoke()
                val position = PointerPosition(pkt)
                (this.other as PressTracker).pressPosition.value = position
                Unit
            }

            28 -> {
                // Only builds the handle; no registration is done here.
                DisposableHandle(4, this.owner, this.other)
            }

            2 -> {
                val scope = update as DragDelta
                val lp    = this.other as DraggableNode
                // Reversed drags flip the sign, so with reverseDirection set a vertical delta of
                // (0, 12) becomes (0, -12) and yields -12 below.
                val sign  = if (lp.reverseDirection) -1f else 1f
                val h     = PointerOffset.scale(sign, scope.packedValue)
                val axis  = lp.orientation
                DragDefaults.fallback
                // Picks the y half of the packed offset for vertical drags, the x half otherwise
                val delta = Float.fromBits((if (axis == ScrollAxis.Vertical) h and 0xffffffffL else h shr 32).toInt())
                val callback = this.owner as ScrollCallback
                when (callback.kind) {
                    0 -> {
                        val n = callback.target as DragAdapter
                        val scroller = n.owner as PagerScroller
                        // The pager path stores whatever the adapter reports as consumed as the
                        // drag offset and resets the settle offset to 0.
                        val consumed = n.consumeDelta(delta)
                        val pager = scroller.adapter
                        (pager.dragOffset as FloatCell).set(consumed)
                        (pager.settleOffset as FloatCell).set(0f)
                    }
                    else -> {
                        val n = callback.target as DragAdapter
                        // Other callback kinds send the adapter-scaled delta straight to the
                        // scroll controller.
                        ScrollController.dispatchDelta(n.owner as ScrollController, n.scaleDelta(delta))
                    }
                }
                Unit
            }

            14 -> {
                // Builds a holder from the saver registry, the restored values passed in, and the
                // entry.
                RestorableHolder(this.owner as SaverRegistry, update as Map<*, *>, this.other as SaveableEntry)
            }

            8 -> {
                val holder = this.owner as InsetsHolder
                val view = this.other as View
                // Reference-counted: only the first attach installs the listener, so a second call
                // just raises attachCount from 1 to 2.
                if (holder.attachCount == 0) {
                    ViewCompatHelper.registry
                    val listener = holder.insetsListener
                    ViewInsetsCompat.setInsetsListener(view, listener)
                    // If the view is already attached, insets are requested at once; otherwise the
                    // attach-state listener added next receives the later attach.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompatHelper.setInsetsAnimationCallback(view, listener)
                }
                holder.attachCount++
                DisposableHandle(0, holder, view)
            }

            19 -> {
                val host = this.other as RenderHost
                val callback = ObserverLambda(12, host)
                // The registry's callback wraps the render host with code 12.
                ObserverRegistry(this.owner as SubscriptionSource, callback)
            }

            else -> {
                // Clips to the highlighted text range, moved so that its first box starts at the origin
                val text   = update as GraphicsScope
                val highlighter = this.owner as TextHighlighter
                var span: DrawPath? = null
                // Clipping is considered only when this state check returns true.
                if (TextStateLambda(highlighter, 2).invoke() as Boolean) {
                    val layout = highlighter.layoutState.value as TextLayout?
                    if (layout != null) {
                        // A null range means nothing to highlight, and no clip is applied.
                        val range = TextHighlighter.visibleRange(this.other as CharSpan, layout)
                        if (range != null) {
                            val start = range.start
                            val end = range.end
                            val path = layout.pathForRange(start, end)
                            val first = layout.boundingBox(start)
                            val last = end - 1
                            val lastBox = layout.boundingBox(last)
                            // For a range on one line the path starts at the leftmost of the first
                            // and last boxes; a range spanning several lines starts at x 0.
                            val left = if (layout.lineForOffset(start) == layout.lineForOffset(last)) Math.min(lastBox.left, first.left) else 0f
                            // Packs left into the high 32 bits and top into the low 32 bits, the
                            // same x-high, y-low layout read in the drag branch.
                            val packed = (first.top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)
                            // XOR with this mask flips the sign bit of both floats, translating by
                            // (-left, -top); for left 40 and top 100 the path moves by (-40,
                            // -100).
                            path.translate(packed xor 0x8000000080000000UL.toLong())
                            span = path
                        }
                    }
                }
                // Without a path the scope keeps its current shape and clip setting.
                if (span != null) {
                    text.applyShape(PathShape(12, span))
                    text.setClipEnabled(true)
                }
                Unit
            }
        }
    }
}
