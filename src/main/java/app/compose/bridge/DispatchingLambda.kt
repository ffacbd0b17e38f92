/*
 * Packs many unrelated one-argument callbacks into one class, with kind choosing which body invoke
 * runs and how p1 and target are read. The bodies cover semantics and drawing layers, stream
 * writes, store and recomposer shutdown, snapshot read recording, state saving and restoring, HTTP
 * span data and navigation state restore. Kind 25 creates fresh instances of itself to walk a node
 * chain, and kind 7 hands follow-up work to a PairedDispatchingLambda of kind 12. Only kinds 7 and
 * 21 take a lock.
 */
package app.compose.bridge

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import collection.ObjectIntMap
import com.google.common.util.concurrent.y_2
import coroutines.Cancellations
import dispatch.PairedDispatchingLambda
import drawing.DrawAction
import events.EventHub
import events.ListenerEntry
import flow.MutableFlow
import fonts.FontRequest
import fonts.FontResolver
import foundation.ValueProvider
import functions.CallableFunction
import geometry.Sizes
import graphics.LayerScope
import http.CallProcessor
import http.HttpCall
import http.HttpResponse
import io.sentry.ISpan
import io.sentry.SpanStatus
import io.sentry.android.replay.ReplayIntegration
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.Date
import motion.OffsetSource
import nav.BackStackEntryState
import navhost.ControllerFactory
import node.DrawingScope
import node.TraversalAction
import node.Traversals
import platform.UrlOpener
import queues.EntryQueue
import registry.Resolver
import runtime.MutableValue
import runtime.MutationPolicy
import runtime.ReadRecorder
import runtime.RecomposerCore
import runtime.RecomposerState
import runtime.ValueWithPolicy
import saveable.SaverImpl
import saving.Restorer
import saving.SaveableHolder
import screen.ScreenState
import session.SessionHolder
import snapshots.SnapshotValue
import snapshots.StateObserver
import store.FileStore
import store.FinalState
import store.StoreConnection
import tasks.PendingTask
import text.TaggedRange
import transfer.TransferNode

/** One-argument lambda whose body is selected by [kind] and which captures [target]. */
class DispatchingLambda(val kind: Int, val target: Any?) :
    (Any?) -> Any? {
    /**
     * Each branch casts p1 and target to the types its kind expects, so pairing a kind with the
     * wrong target throws ClassCastException. Any kind outside 0 to 28 runs the final branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                SemanticsSetters.set(p1 as SemanticsReceiver, (target as SemanticsValue).value)
                return Unit
            }

            // Appends the provider's current value, cast to Float, to the list and returns true
            // rather than Unit.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val destination = p1 as MutableList<Any?>
                destination.add((target as ValueProvider).invoke() as Float)
                return true
            }

            2 -> {
                val drawScope = p1 as LayerScope
                val source = target as OffsetSource
                // Translation is offset minus layer width, so an offset of 100 on a layer 40 wide
                // shifts it to 60.
                val rightOffset = source.offset.floatValue() - Sizes.width(drawScope.size)
                drawScope.setTranslationX(rightOffset)
                return Unit
            }

            // A non-null error is stored as the store's final state before the connection is
            // closed; a connection that was never initialized is left alone.
            3 -> {
                val destination = p1 as Throwable?
                val source = target as FileStore
                if (destination != null) {
                    source.state.update(FinalState(destination))
                }
                if (source.connection.isInitialized()) {
                    (source.connection.value as StoreConnection).close()
                }
                return Unit
            }

            4 -> {
                // The Boolean argument is cast but ignored; the task completes whatever its value.
                val unit = p1 as Boolean
                val helper = target as PendingTask
                helper.complete()
                return Unit
            }

            5 -> {
                val output = p1 as OutputStream
                val encoded = target as ByteArray
                output.write(encoded)
                return Unit
            }

            6 -> {
                val output = p1 as OutputStream
                val stream = target as ByteArrayOutputStream
                // Copies the buffered bytes to the output and only then closes the buffer.
                stream.writeTo(output)
                stream.close()
                return Unit
            }

            // Shuts the recomposer down when its effect job ends. With a runner job still present,
            // the state moves to ShuttingDown, the runner is cancelled with the wrapped cause, and
            // a kind 12 PairedDispatchingLambda runs on its completion. Without one, the close
            // cause is stored and the state goes straight to ShutDown. Holding stateLock keeps
            // these fields consistent with other code synchronizing on it.
            7 -> {
                val cause = p1 as Throwable?
                val cancellationException =
                    Cancellations.cancellationException("Recomposer effect job completed", cause)
                val recomposer = target as RecomposerCore
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    if (runnerJob != null) {
                        recomposer.state.updateState(null, RecomposerState.ShuttingDown)
                        runnerJob.cancel(cancellationException)
                        recomposer.continuation = null
                        runnerJob.invokeOnCompletion(PairedDispatchingLambda(12, recomposer, cause))
                    } else {
                        recomposer.closeCause = cancellationException
                        recomposer.state.updateState(null, RecomposerState.ShutDown)
                    }
                }
                return Unit
            }

            8 -> {
                val value = p1
                val recorder = target as ReadRecorder
                recorder.recordRead(value)
                return Unit
            }

            9 -> {
                val destination = p1 as FontRequest
                val destination2 = target as FontResolver
                // Same request without the font family
                val intercepted = FontRequest(
                    null,
                    destination.weight,
                    destination.style,
                    destination.synthesis,
                    destination.cacheKey
                )
                // Returns the value of the resolver's result for that family-less request.
                return destination2.resolve(intercepted).value
            }

            10 -> {
                val destination = p1 as String
                val opener = target as UrlOpener
                opener.openUri(destination)
                return Unit
            }

            // Calls every listener in list order with the event and that listener's own context; a
            // handler that throws stops the rest.
            11 -> {
                val event = p1
                val hub = target as EventHub
                @Suppress("UNCHECKED_CAST")
                val monitors = hub.listeners as ArrayList<ListenerEntry>
                for (monitor in monitors) {
                    monitor.handler.handle(event, monitor.context)
                }
                return Unit
            }

            // Looks up the range's item as a function name with the captured arguments; any result
            // that is not a CallableFunction yields null.
            12 -> {
                val component = p1 as TaggedRange
                val functionName = component.item as String
                @Suppress("UNCHECKED_CAST")
                val arguments = target as Map<String, Any?>
                val function = Resolver.resolve(functionName, arguments)
                return if (function is CallableFunction) function else null
            }

            // Each of the two steps reads t afresh and is skipped when it is null. The first
            // passes j() plus one to l, and the second passes the date to n.
            13 -> {
                val destination = p1 as Date
                val destination2 = target as ReplayIntegration
                val captureStrategy = destination2.t
                if (captureStrategy != null) {
                    val nextSegment = (captureStrategy as io.sentry.android.replay.capture.e_2).j() + 1
                    (captureStrategy as io.sentry.android.replay.capture.e_2).l(nextSegment)
                }
                val captureStrategy2 = destination2.t
                if (captureStrategy2 != null) {
                    (captureStrategy2 as io.sentry.android.replay.capture.e_2).n(destination)
                }
                return Unit
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val source = p1 as ArrayList<View>
                val component = target as io.sentry.android.replay.r_2
                // The views are appended inside use, so the resource from component.b.a() is
                // closed after the add, even on failure. The returned list is component.d itself.
                val destination =
                    component.b.a().use {
                        val views = component.d
                        views.addAll(source)
                        views
                    }
                return destination
            }

            15 -> {
                val component = p1 as HttpCall
                val request = target as CallProcessor
                return request.process(component)
            }

            // The status code is always written to the span, but the span status is derived from
            // it only when none is set yet, so an earlier status wins.
            16 -> {
                val destination = p1 as ISpan
                val destination2 = target as HttpResponse
                val status = destination2.code
                destination.setData("http.response.status_code", status)
                if (destination.getStatus() == null) {
                    destination.setStatus(SpanStatus.fromHttpStatusCode(destination2.code))
                }
                return Unit
            }

            // The number is converted with toLong, so a Double of 2.9 is stored as 2.
            17 -> {
                (target as io.sentry.protocol.n_2).h = (p1 as Number).toLong()
                return Unit
            }

            // Same Long conversion as kind 17, stored in d.
            18 -> {
                (target as io.sentry.protocol.p_2).d = (p1 as Number).toLong()
                return Unit
            }

            // Turns a snapshot state into its saved form. A state that is not a SnapshotValue
            // fails require, and a null value skips the saver and stays null. The result keeps the
            // state's mutation policy.
            19 -> {
                val state = p1 as MutableValue
                require(state is SnapshotValue)
                @Suppress("UNCHECKED_CAST")
                val valueOnScreen = if (state.value == null) null else ((target as SaverImpl).save as (Any?) -> Any?).invoke(
                    state.value!!
                )
                val policy = (state as SnapshotValue).policy() as MutationPolicy
                return ValueWithPolicy(valueOnScreen, policy)
            }

            // With no registry, every value counts as savable.
            20 -> {
                val event = p1
                val holder = target as SaveableHolder
                val node = holder.registry
                return if (node != null) node.canBeSaved(event) else true
            }

            // Records a read for the observer's current scope under its lock. Both currentMap and
            // currentScope must be set, or the !! throws. The first read in a scope creates its
            // read map and stores it both as currentScopeReads and under the scope in
            // scopeToValues, so later reads reuse it.
            21 -> {
                val value = p1
                val observer = target as StateObserver
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    if (reads == null) {
                        reads = ObjectIntMap()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(value, token, scope, reads)
                }
                return Unit
            }

            22 -> {
                val destination = p1 as Number
                // Both states are cleared only at exactly zero; 0.01 leaves them as they are.
                if (destination.toFloat() == 0f) {
                    val destination2 = target as ScreenState
                    destination2.primaryState.value = null
                    destination2.secondaryState.value = null
                }
                return Unit
            }

            // Expects a list of at least two items: index 0 is the Boolean and index 1 is the
            // saved object, which is restored only when non-null. A shorter list throws.
            23 -> {
                val destination = p1 as List<*>
                val state = destination[0] as Boolean
                val obj = destination[1]
                val destination3 = if (obj != null) (target as Restorer).restore(obj) else null
                return ScreenState(destination3, state)
            }

            24 -> {
                // The cause is ignored; cancel(false) runs on every completion.
                val cause = p1 as Throwable?
                val source = target as y_2
                source.cancel(false)
                return Unit
            }

            // Clears the active chain below a node. Detached nodes skip their subtree. An active
            // child is first handled by a fresh kind 25 lambda with the same target, and, if that
            // returns ContinueTraversal, its descendants are handled too. Only then are this
            // node's activeChild and activeTarget cleared.
            25 -> {
                val destination = p1 as TransferNode
                if (!destination.node.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal
                }
                val child = destination.activeChild
                if (child != null) {
                    val function = DispatchingLambda(25, target as io.sentry.util.l_2)
                    if (function.invoke(child) == TraversalAction.ContinueTraversal) {
                        Traversals.traverseDescendants(child, function)
                    }
                }
                destination.activeChild = null
                destination.activeTarget = null
                return TraversalAction.ContinueTraversal
            }

            // The action draws first, so the node's own content ends up on top.
            26 -> {
                val drawContext = p1 as DrawingScope
                val component = target as DrawAction
                component.invoke(drawContext)
                drawContext.drawContent()
                return Unit
            }

            27 -> {
                val destination = p1 as LayerScope
                val element = target as ShadowGraphicsLayerElement
                // Elevation is scaled by density, so an a of 4 at density 2.5 gives 10.
                destination.setShadowElevation(destination.density * element.a)
                destination.setShape(element.b)
                destination.setClip(element.c)
                destination.setAmbientShadowColor(element.d)
                destination.setSpotShadowColor(element.e)
                return Unit
            }

            // Builds a controller from the context and, given a bundle, restores its saved
            // navigation state; a null bundle returns the fresh controller.
            28 -> {
                val value = p1 as Bundle?
                val destination = ControllerFactory.create(target as Context)
                if (value != null) {
                    // The class loader is set before any parcelable is read, so saved entries
                    // unmarshal with the controller's loader.
                    value.classLoader = destination.context.classLoader
                    destination.navigatorStateToRestore = value.getBundle("android-support-nav:controller:navigatorState")
                    destination.backStackToRestore = value.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = destination.backStackStates
                    // Existing back stack states are dropped so that only the bundle's entries
                    // remain.
                    backStackStates.clear()
                    val destination2 = value.getIntArray("android-support-nav:controller:backStackDestIds")
                    val destination3 = value.getStringArrayList("android-support-nav:controller:backStackIds")
                    // IDs are paired by position. A string list shorter than the int array throws,
                    // and if either is missing no pairs are added.
                    if (destination2 != null && destination3 != null) {
                        var index = 0
                        for (destId in destination2) {
                            destination.backStackMap.put(destId, destination3[index])
                            index++
                        }
                    }
                    val destination5 = value.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (destination5 != null) {
                        // Each listed key names a parcelable array stored under a suffixed key.
                        // Missing arrays are skipped, and present ones keep their order in the
                        // queue.
                        for (destination6 in destination5) {
                            val source2 = value.getParcelableArray("android-support-nav:controller:backStackStates:$destination6")
                            if (source2 != null) {
                                val entries = EntryQueue(source2.size)
                                for (source3 in source2) {
                                    entries.addLast(source3 as BackStackEntryState)
                                }
                                backStackStates.put(destination6, entries)
                            }
                        }
                    }
                    // An absent flag reads as false.
                    destination.deepLinkHandled = value.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return destination
            }

            else -> {
                // Resets the session flow to null, whatever the throwable was.
                val destination = p1 as Throwable?
                val owner = target as SessionHolder
                val destination2 = owner.flow as MutableFlow
                destination2.update(null)
                return Unit
            }
        }
    }
}
