/*
 * Bundles many small deferred actions into one Function0. The selector chosen at construction
 * decides which branch of invoke runs, and receiver and argument are the two captured values that
 * branch casts to the types it needs. Most branches only cause a side effect and return Unit.
 * Branches 2, 3, 6, 11, 12, 16, 17, 18, 20, 21, 25 and 28 return a value. The two special
 * constructors fix the selector at 17 and 29, and 29 is served by the else branch. Branches share
 * no state between calls, so an instance can be invoked again, and each call acts on whatever the
 * captured objects hold at that moment.
 */
package app.capture

import D4.j

import I.x_2

import J.U
import J.n0_2

import L0.G_2
import L0.M_2
import L0.N_2
import L0.T_2
import L0.i0_2
import L0.t0_2
import L0.x0_2
import L0.y0_2

import M0.V0_2
import M0.X0_2

import O.M0_2
import O.S_2
import O.q0_2

import S.W_2
import S.Y_2

import T.A0_2

import W0.L_2

import a0.*

import android.animation.ValueAnimator
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.viewinterop.AndroidViewHolder

import b1.y_2

import com.mapbox.common.location.DeviceLocationProvider

import java.io.File
import java.util.UUID

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SwitchedAction : Lambda<Any?>, Function0<Any?> {

    /**
     * General constructor. A selector from 0 to 28 runs its own branch. Any other value reaches
     * the else branch, which casts receiver and argument to the p2 types, so a mismatched pair
     * fails with ClassCastException on invoke.
     */
    constructor(selector: Int, receiver: Any?, argument: Any?) : super(0) {
        this.selector = selector
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Fixes selector 17. On invoke, block is tried first, and layoutNode is used only when block
     * is null or returns null.
     */
    constructor(block: (() -> Any?)?, layoutNode: i0_2) : super(0) {
        this.selector = 17
        this.receiver = block
        this.argument = layoutNode
    }

    /**
     * Fixes selector 29, which no explicit branch matches, so invoke takes the else branch and
     * passes argument to receiver's d.
     */
    constructor(receiver: p2.o_2, argument: p2.l_2, flag: Boolean) : super(0) {
        this.selector = 29
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * The selector is a val, so an instance always runs the same branch for its whole life.
     */
    val selector: Int
    val receiver: Any?
    val argument: Any?

    override fun invoke(): Any? {
        // The value of the chosen branch becomes the result of invoke; branches that only act
        // yield Unit.
        return when (selector) {
            0 -> {
                // An OutOfMemoryError thrown by j.c is caught and dropped, so this branch still
                // returns Unit.
                try { j.c(receiver as j, argument as M4.i_2) }
                catch (_: OutOfMemoryError) {}
                Unit
            }

            1 -> {
                (receiver as F0.d_2).g(argument as m0.r_2)
                Unit
            }

            2 -> {
                // The state is read when invoke runs, not at construction, so each call uses its
                // latest value. That value and the bounds from owner.d.f build the A1.d_2
                // delegate, and all three go to I.i_2, whose result is returned.
                val state = (receiver as State<Any?>).value as I.h_2
                val owner = argument as x_2
                val bounds = owner.d.f.value as L9.g_2
                val delegate = A1.d_2(bounds, state)
                I.i_2(owner, state, delegate)
            }

            3 -> {
                val argumentValue = argument as j0.e_2
                // An empty map is passed as the middle argument, and the result of n0_2 is
                // returned.
                n0_2(receiver as j0.h_2, emptyMap<Nothing, Nothing>(), argumentValue)
            }

            // Detaches the observer held in argument from the location provider held in receiver.
            4 -> {
                (receiver as DeviceLocationProvider).removeLocationObserver(argument as J7.o_2)
                Unit
            }

            5 -> {
                val compass = (receiver as Lf.h_2).a as J7.p_2
                val listener = argument as J7.m_2
                val listeners = compass.c
                // The sensors are released only when this call actually removed the listener and
                // the set is left empty. Removing a listener that is absent, or one of several,
                // leaves the registrations in place.
                if (listeners.remove(listener) && listeners.isEmpty()) {
                    val headingSensor = compass.e
                    val sensorManager = compass.b
                    // When the heading sensor e exists, only e is unregistered; otherwise the two
                    // sensors f and g are unregistered instead.
                    if (headingSensor != null) {
                        sensorManager.unregisterListener(compass, headingSensor)
                    } else {
                        sensorManager.unregisterListener(compass, compass.f)
                        sensorManager.unregisterListener(compass, compass.g)
                    }
                }
                Unit
            }

            6 -> {
                val state = (receiver as State<Any?>).value as K.s_2
                val owner = argument as PagerState
                val bounds = (owner.d.f as U).value as L9.g_2
                val delegate = A1.d_2(bounds, state)
                K.t_2(owner, state, delegate)
            }

            7 -> {
                val animator = receiver as ValueAnimator
                // The value and the fraction are read once, before c is called, so c and the
                // optional listener a see the same sample of this update.
                val animatedValue = animator.animatedValue
                val animatedFraction = animator.animatedFraction
                val animation = argument as K7.e_2
                animation.c(animatedFraction, animatedValue)
                val updateListener = animation.a
                // The listener a is optional; when it is null, only c learns of the change.
                if (updateListener != null) {
                    (updateListener as (Any?) -> Any?).invoke(animatedValue)
                }
                Unit
            }

            8 -> {
                val nodes = (receiver as G_2).K
                // When bit 8 is clear in d of nodes.f, the whole walk is skipped. Otherwise the
                // walk starts at nodes.e and follows e, searching only nodes whose own flags c
                // include bit 8.
                if (((nodes.f as m0.r_2).d and 8) != 0) {
                    var node: m0.r_2? = nodes.e as y0_2?
                    while (node != null) {
                        if ((node.c and 8) != 0) {
                            var e0: m0.r_2? = node
                            var diff: c0.e_2? = null
                            while (e0 != null) {
                                // An x0_2 node writes into the configuration held by the ObjectRef
                                // in argument. When f0 is true, the element is first replaced by a
                                // new configuration with d set. h0 then sets c on the current
                                // element, and b0.j writes into that same element.
                                if (e0 is x0_2) {
                                    val b0 = e0
                                    val mergeDescendants = b0.f0()
                                    val configRef = argument as Ref.ObjectRef<Any?>
                                    if (mergeDescendants) {
                                        configRef.element = SemanticsConfiguration().apply { d = true }
                                    }
                                    if (b0.h0()) {
                                        (configRef.element as SemanticsConfiguration).c = true
                                    }
                                    b0.j(configRef.element as SemanticsPropertyReceiver)
                                } else if ((e0.c and 8) != 0 && e0 is L0.l_2) {
                                    var c: m0.r_2? = e0.w
                                    var count = 0
                                    while (c != null) {
                                        val aF: Int = c.c

                                        if ((aF and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                e0 = c
                                            } else {
                                                if (diff == null) {
                                                    // The stack is created only when a node has at least
                                                    // two matching children, and it starts with room for
                                                    // 16 entries.
                                                    diff = c0.e_2(arrayOfNulls<m0.r_2>(16))
                                                }

                                                if (e0 != null) {
                                                    diff.b(e0)
                                                    e0 = null
                                                }
                                                diff.b(c)
                                            }
                                        }

                                        c = c.f
                                    }

                                    // With exactly one matching child, the loop goes straight to
                                    // that child and leaves the stack alone. With none or several,
                                    // the next node is taken from diff by L0.e_2.f.
                                    if (count == 1) {
                                        continue
                                    }
                                }

                                e0 = L0.e_2.f(diff)
                            }
                        }

                        node = node.e
                    }
                }

                Unit
            }

            // The rulers callback of a runs only when it is set, and it receives argument wrapped
            // in M_2.
            9 -> {
                (receiver as t0_2).a.rulers?.invoke(M_2(argument as N_2))
                Unit
            }

            10 -> {
                val measurePassDelegate = receiver as T_2
                val layoutDelegate = measurePassDelegate.f
                // h on the layout delegate is reset to 0 before any child is visited.
                layoutDelegate.h = 0

                val children = layoutDelegate.a.O()
                val childArray = children.a
                val childCount = children.c
                // Each child's old i moves into h, and i is set to Int.MAX_VALUE. After placement,
                // any child whose i is still MAX_VALUE was not placed in this pass. A child whose
                // j_2 was InLayoutBlock is reset to NotUsed.
                for (index in 0 until childCount) {
                    val child = (childArray[index] as G_2).u().q!!
                    child.h = child.i
                    child.i = Int.MAX_VALUE
                    if (child.j_2 == L0.E_2.InLayoutBlock) {
                        child.j_2 = L0.E_2.NotUsed
                    }
                }

                val layoutDelegate2 = measurePassDelegate.f
                val children2 = layoutDelegate2.a.O()
                val childArray2 = children2.a
                val childCount2 = children2.c
                // d on each child's alignment lines A is cleared before placement. After
                // placement, the final loop copies d into e.
                for (index in 0 until childCount2) {
                    val child = (childArray2[index] as G_2).u().q!!
                    child.A.d = false
                }

                val lookahead = measurePassDelegate.m().U
                val layoutNode = layoutDelegate2.a
                // When lookahead data U exists, each child's lookahead delegate receives
                // lookahead.h before placeChildren runs, and is set back to false once placement
                // is done.
                if (lookahead != null) {
                    val placingForAlignment = lookahead.h
                    val childList = layoutNode.q()
                    val size = childList.size
                    for (index in 0 until size) {
                        val childLookahead = (((childList as c0.b_2).get(index) as G_2).K.d as i0_2).P0()
                        if (childLookahead != null) {
                            childLookahead.h = placingForAlignment
                        }
                    }
                }

                (argument as L0.s_2).z0().placeChildren()
                // U is read again after placeChildren, so the reset depends on the lookahead state
                // after placement.
                if (measurePassDelegate.m().U != null) {
                    val childList = layoutNode.q()
                    val size = childList.size
                    for (index in 0 until size) {
                        val childLookahead = (((childList as c0.b_2).get(index) as G_2).K.d as i0_2).P0()
                        if (childLookahead != null) {
                            childLookahead.h = false
                        }
                    }
                }

                val children3 = layoutNode.O()
                val childArray3 = children3.a
                val childCount3 = children3.c
                for (index in 0 until childCount3) {
                    val child = (childArray3[index] as G_2).u().q!!
                    // Example: a child with i 3 gets h 3 and i MAX_VALUE. If placement sets i to
                    // 1, nothing happens to it; if i stays MAX_VALUE, s0(true) is called. A child
                    // that was also unplaced last time already has h MAX_VALUE, so s0 is not
                    // called on it again.
                    val previousIndex = child.h
                    val placeOrder = child.i
                    // children that were not placed again in this pass get detached
                    if (previousIndex != placeOrder && placeOrder == Int.MAX_VALUE) {
                        child.s0(true)
                    }
                }

                val children4 = layoutNode.O()
                val childArray4 = children4.a
                val childCount4 = children4.c
                // Copies d into e for every child, so e holds the alignment-line flag as it stood
                // after this placement.
                for (index in 0 until childCount4) {
                    val child = (childArray4[index] as G_2).u().q!!
                    val alignmentLines = child.A
                    alignmentLines.e = alignmentLines.d
                }

                Unit
            }

            // Branches 11 and 12 forward the captured event to static helpers of the view and
            // return their results. The argument order differs: the motion event comes first in
            // branch 12.
            11 -> AndroidComposeView.e(receiver as AndroidComposeView, argument as KeyEvent)

            12 -> {
                val composeView = receiver as AndroidComposeView
                AndroidComposeView.d(argument as MotionEvent, composeView)
            }

            13 -> {
                val composeView = receiver as AndroidComposeView
                val group: ViewGroup = composeView.`getAndroidViewsHandler$ui_release`()
                val holder = argument as AndroidViewHolder
                // The holder is removed from the group during layout. The layout node mapped from
                // it is dropped from holderToLayoutNode, and that node is then used to drop the
                // reverse entry from layoutNodeToHolder.
                group.removeViewInLayout(holder)
                composeView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                    .remove(composeView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder))
                holder.importantForAccessibility = 0
                Unit
            }

            14 -> {
                val pluginRegistry = receiver as V0_2
                val scrollXReference = pluginRegistry.e
                val scrollYReference = pluginRegistry.f
                val previousScrollX: Float? = pluginRegistry.c
                val previousScrollY: Float? = pluginRegistry.d

                // A delta is computed only when both the reference and the previously recorded
                // value exist; otherwise it counts as 0. Example: a recorded X of 10 and a current
                // value of 25 give deltaX 15.
                val deltaX: Float =
                    if (scrollXReference != null && previousScrollX != null) (scrollXReference.a.invoke() as Number).toFloat() - previousScrollX else 0F
                val deltaY: Float =
                    if (scrollYReference != null && previousScrollY != null) (scrollYReference.a.invoke() as Number).toFloat() - previousScrollY else 0F

                // With no change on either axis nothing is reported, but the recorded values are
                // still refreshed at the end.
                if (deltaX != 0F || deltaY != 0F) {
                    val view = pluginRegistry.a
                    val layoutNode = argument as M0.E_2
                    val reportedId = layoutNode.z(view)

                    val accessibilityFocused = layoutNode.s().b(layoutNode.n) as X0_2?
                    if (accessibilityFocused != null) {
                        // For the entries keyed by n and o, the bounds stored in p and q_2 are
                        // refreshed from k. An IllegalStateException raised there is ignored, so
                        // the invalidate and the report still run.
                        try {
                            val nodeInfo = layoutNode.p
                            if (nodeInfo != null) {
                                val rect = layoutNode.k(accessibilityFocused)
                                nodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (_: IllegalStateException) {}
                    }

                    val inputFocused = layoutNode.s().b(layoutNode.o) as X0_2?
                    if (inputFocused != null) {
                        try {
                            val nodeInfo = layoutNode.q_2
                            if (nodeInfo != null) {
                                val rect = layoutNode.k(inputFocused)
                                nodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (_: IllegalStateException) {}
                    }

                    layoutNode.d.invalidate()

                    val data = layoutNode.s().b(reportedId) as X0_2?
                    if (data != null) {
                        val semanticsNode = data.a
                        if (semanticsNode != null) {
                            val owner = semanticsNode.c
                            // The scroll references are stored under reportedId only when the
                            // entry's node and its owner c both exist, and v is then called with
                            // that owner.
                            if (owner != null) {
                                if (scrollXReference != null) {
                                    layoutNode.s.h(reportedId, scrollXReference)
                                }
                                if (scrollYReference != null) {
                                    layoutNode.t.h(reportedId, scrollYReference)
                                }

                                layoutNode.v(owner)
                            }
                        }
                    }
                }

                // The current values are stored after reporting, so the next call's deltas measure
                // only the movement since this call. A null reference keeps its old value.
                if (scrollXReference != null) {
                    pluginRegistry.c = scrollXReference.a.invoke() as Float?
                }
                if (scrollYReference != null) {
                    pluginRegistry.d = scrollYReference.a.invoke() as Float?
                }

                Unit
            }

            15 -> {
                val placeable = receiver as y_2
                val currentLayer = argument as MutableState<Any?>
                val currentSelection = (currentLayer.value as y_2).b
                // When b matches the current value's b by L_2.a, the state is written only if c
                // differs; if both match, the old value stays. When b differs, the placeable
                // always replaces the value.
                if (L_2.a(placeable.b, currentSelection)) {
                    val currentComposition = (currentLayer.value as y_2).c
                    if (placeable.c != currentComposition) {
                        currentLayer.value = placeable
                    }
                } else {
                    currentLayer.value = placeable
                }
                Unit
            }

            16 -> {
                val transformation = receiver as M0_2?
                if (transformation != null) {
                    val transforms = transformation.c
                    val result: androidx.compose.ui.text.AnnotatedString?
                    if (transforms.isEmpty()) {
                        result = transformation.b
                    } else {
                        val builder = q0_2(transformation.b)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms.get(index) as (Any?) -> Any?).invoke(builder)
                        }
                        result = builder.b
                    }
                    transformation.b = result
                    if (result != null) {
                        return result
                    }
                }

                val gVar = argument as androidx.compose.ui.text.AnnotatedString?
                gVar
            }

            17 -> {
                val block = receiver as (() -> Any?)?
                if (block != null) {
                    val rect = block.invoke() as s0.c_2?
                    if (rect != null) {
                        return rect
                    }
                }

                // Fallback when the block gives nothing: null when S0().u is false, otherwise the
                // value built by i3.g_2.h from 0L and c.
                val coordinates = argument as i0_2
                if (!coordinates.S0().u)
                    null
                else
                    i3.g_2.h(0L, hd.l_2.Z(coordinates.c))
            }

            18 -> {
                val positionPx = ((argument as MutableState<Any?>).value as j1.l_2).a
                val mosaicLayout = receiver as W_2

                val word = mosaicLayout.g()
                // packed offset whose two coordinates are both NaN
                var packed = 9205357640488583168L
                if (word != null) {
                    var glyphBound: androidx.compose.ui.text.AnnotatedString? = null
                    val textState = mosaicLayout.d
                    if (textState != null) {
                        glyphBound = textState.a.a
                    }

                    if (glyphBound != null && glyphBound.length != 0) {
                        val handle = mosaicLayout.r.value as S_2?
                        if (handle != null) {
                            // The handle's ordinal chooses which half of k().b is used. Ordinals
                            // mapped to 1 or 2 take the high 32 bits, 3 takes the low 32 bits, and
                            // any other mapping throws.
                            val offset: Long = when (Y_2.`$SwitchMap$O$S_2`[handle.ordinal]) {
                                1, 2 -> mosaicLayout.k().b shr 32
                                3 -> mosaicLayout.k().b and 0xffffffffL
                                else -> throw Ag.p_2()
                            }
                            val line = offset.toInt()

                            val layoutState = mosaicLayout.d
                            if (layoutState != null) {
                                val layoutResult = layoutState.d()
                                if (layoutResult != null) {
                                    val currentState = mosaicLayout.d
                                    if (currentState != null) {
                                        val text = currentState.a.a
                                        if (text != null) {
                                            val b = H9.b_2.z(mosaicLayout.b.m(line), 0, text.length)
                                            // a is the float stored in the raw bits of the high
                                            // 32-bit half of e(word.a).
                                            val a = Float.fromBits((layoutResult.e(word.a) shr 32).toInt())
                                            val layout = layoutResult.c()
                                            val lineIndex = layout.k(b)
                                            val f = layout.m(lineIndex)
                                            val g = layout.n(lineIndex)

                                            val yRange = H9.b_2.y(a, minOf(f, g), maxOf(f, g))

                                            // The computed offset is kept only when positionPx
                                            // equals 0 by j1.l_2.a, or when a lies within half of
                                            // positionPx's high 32 bits, read as an Int, of
                                            // yRange. Otherwise the NaN offset is returned.
                                            // Example: a high half of 40 allows a distance of up
                                            // to 20.
                                            if (j1.l_2.a(positionPx, 0L) ||
                                                !(abs(a - yRange) > (positionPx shr 32).toInt() / 2)
                                            ) {
                                                val top = layout.p(lineIndex)
                                                val centerY = (layout.g(lineIndex) - top) / 2 + top
                                                // yRange goes into the high 32 bits and centerY into
                                                // the low 32 bits, both as raw float bits. Example:
                                                // p of 10 and g of 30 give centerY (30 - 10) / 2 +
                                                // 10 = 20.
                                                packed = (yRange.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                s0.b_2(packed)
            }

            19 -> {
                val pluginRegistry = receiver as c3.n_2
                val borderState = pluginRegistry.o as T.q
                val transitionState: A0_2 = pluginRegistry.h()

                val alpha = transitionState.c(argument)
                // Only a non-NaN value from c sets k_2 to that value, sets l to 0 and clears w. v
                // is called with argument in either case.
                if (!alpha.isNaN()) {
                    val owner = borderState.a
                    (owner.k_2 as MutableFloatState).i(alpha)
                    (owner.l as MutableFloatState).i(0F)

                    pluginRegistry.w(null)
                }

                pluginRegistry.v(argument)
                Unit
            }

            20 -> {
                val applicationContext = receiver as Context
                val fileName = (argument as U1.b_2).a
                val filesDir = applicationContext.applicationContext.filesDir
                // Both branches 20 and 21 resolve a file under datastore/ in the application's
                // files directory. Branch 20 passes that file's absolute path with false to
                // cg.b_2.q. Branch 21 returns the File itself for a fixed name with the
                // .preferences_pb suffix.
                val relativePath = "datastore/".plus(fileName)
                val absolutePath = File(filesDir, relativePath).absolutePath
                cg.b_2.q(absolutePath, false)
            }

            21 -> {
                val context = receiver as Context
                val fileName = "MAP_FILTER_DATA_STORE".plus(".preferences_pb")
                val filesDir = context.applicationContext.filesDir
                File(filesDir, "datastore/".plus(fileName))
            }

            22 -> {
                val handlerThreadFactory = receiver as Z2.c_2
                val tracker = handlerThreadFactory.a
                val adapter = argument as Z2.a_2
                // The set e is changed while holding the lock c. f runs inside the same lock, and
                // only when this call removed the adapter and left the set empty.
                synchronized(tracker.c) {
                    if ((tracker.e as LinkedHashSet<Any?>).remove(adapter) &&
                        (tracker.e as LinkedHashSet<Any?>).isEmpty()
                    ) {
                        tracker.f()
                    }
                }
                Unit
            }

            // visits every occupied slot, eight metadata bytes per group
            23 -> {
                val set = receiver as v.K_2
                val elements: Array<Any?> = set.b
                val metadata: LongArray = set.a

                // lastGroup is size minus 2, so a metadata array with fewer than two words visits
                // nothing.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0

                    while (true) {
                        var slots = metadata[group]
                        // A group that fails this mask test is skipped without looking at any of
                        // its slots.
                        if ((((slots.inv() shl 7) and slots) and -9187201950435737472L) != -9187201950435737472L) {
                            // For any group before the last, group - lastGroup is negative, its
                            // inverse is non-negative, and the shift gives 0, so 8 slots are
                            // scanned. For the last group the difference is 0, the inverse is -1,
                            // and the shift gives 1, so only 7 slots are scanned.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)

                            for (slot in 0 until slotCount) {
                                // A low byte below 128 marks a slot whose element goes to
                                // argument's y. Shifting right by 8 brings the next slot's byte
                                // into place, and slot index is group times 8 plus slot.
                                if ((slots and 255L) < 128L) {
                                    val element = elements[(group shl 3) + slot]
                                    (argument as a0.w_2).y(element)
                                }
                                slots = slots shr 8
                            }

                            // Fewer than 8 scanned slots means the last group was just handled, so
                            // the walk ends here.
                            if (slotCount != 8) {
                                break
                            }
                        }

                        if (group == lastGroup) {
                            break
                        }

                        ++group
                    }
                }
                Unit
            }

            24 -> {
                val workManager = receiver as U2.s_2
                val workDatabase = workManager.g
                val id = argument as UUID
                val task = A1.k(20, workManager, id)
                workDatabase.v(kd.c_2(10, task))
                U2.j.b(workManager.f, workManager.g, workManager.i)
                Unit
            }

            // Only builds and returns the message from the two counts; nothing is thrown here.
            25 -> {
                "Only found ${(receiver as Ref.IntRef).element} digits in a row, but need to parse ${
                    (argument as ga.i_2).b()
                }"
            }

            // Branches 26 to 28 forward to a of the wrapper. Branches 26 and 27 return Unit, while
            // 28 returns whatever L returns.
            26 -> {
                (receiver as io.sentry.android.sqlite.d_2).a.x(argument as String)
                Unit
            }

            27 -> {
                (receiver as io.sentry.android.sqlite.d_2).a.k0(argument as Array<Any?>)
                Unit
            }

            28 -> {
                (receiver as io.sentry.android.sqlite.d_2).a.L(argument as G2.h_2)
            }

            else -> {
                // Reached for selector 29 from the p2 constructor, and for any selector outside 0
                // to 28.
                val value = argument as p2.l_2
                (receiver as p2.o_2).d(value)
                Unit
            }
        }
    }
}
