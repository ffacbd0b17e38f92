/*
 * Routes values from many flows through one FlowCollector type: the kind fixed at construction
 * picks a branch in emit, and target is cast to the type that branch expects. Most branches push
 * the emitted value into state held by target, such as a UI-state copy, a scale factor, a counter,
 * an interaction list or a channel. Kinds 2 and 4 ignore the value and use each emission only as a
 * trigger. The collector keeps no state of its own, so all shared state lives in the targets.
 * Nothing checks kind against target, so a mismatched target or value throws ClassCastException
 * from emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.charging.ui

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.ui.platform.MotionDurationScaleImpl
import app.actions.HomeContainerViewModel as CounterViewModel
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import app.sorting.SortedSetConsumer
import app.sorting.SortedSetUpdate
import java.util.SortedSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * One collector for several flows; [kind] selects what is done with each
 * emitted value and [target] is the object it acts on.
 */
class PlaceFlowCollector(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    /**
     * Builds a kind 8 collector, which forwards every value with send and so suspends the emitter
     * while the channel has no room.
     */
    constructor(channel: SendChannel<*>) : this(8, channel)

    /**
     * Only ClosedSendChannelException is swallowed. Any other exception propagates to the emitter.
     */
    suspend fun sendIgnoringClosed(event: r2.M_2) {
        try {
            (target as r2.R0_2).a.d(event)
        } catch (e: kotlinx.coroutines.channels.ClosedSendChannelException) {
            // the receiving side is already closed; the event is dropped
        }
    }

    /**
     * The two calls run in order, so if the first throws, the second never sees the value.
     */
    suspend fun emitAndDispatch(value: s9.y_2) {
        ((target as Wf.d_2).c as U9.f0_2).d(value)
        ((target as Wf.d_2).b as A1.d_2).s(value)
    }

    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 10 falls to the else branch.
        when (kind) {
            0 -> {
                val list = value as List<*>
                val viewModel = target as SavedLocationsViewModel
                // The whole UI state is replaced by a copy, and only the subscriptions field
                // changes.
                viewModel.setUiState(viewModel.getUiState().copy(zalriVanSubscriptions = list))
            }

            1 -> {
                val floatValue = (value as Number).toFloat()
                (target as MotionDurationScaleImpl).scaleFactor = floatValue
            }

            2 -> {
                val session = target as InputMethodManagerImpl
                // Below API 34 the emission is dropped without effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.startStylusHandwriting()
                }
            }

            3 -> {
                val intValue = (value as Number).toInt()
                val stateFlow = (target as CounterViewModel).state
                // Retries until compareAndSet wins, so a concurrent change to another field of the
                // state is not overwritten by a stale copy.
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(inboxBadgeCount = intValue)))
            }

            4 -> {
                val owner = target as DataStoreImpl<*>
                // Once the cache has reached Final, further emissions skip the read.
                if (owner.inMemoryCache.currentState !is Final) {
                    owner.readDataAndUpdateCache(true)
                }
            }

            5 -> {
                val interaction = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val interactions = target as SnapshotStateList<Interaction>
                // Each end event removes the start interaction it carries, so the list holds only
                // interactions still in progress; other interaction types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }

            6 -> {
                val set = value as SortedSet<*>
                // The emitter stays suspended until the update block finishes on the main
                // dispatcher.
                withContext(Dispatchers.Main, SortedSetUpdate(target as SortedSetConsumer, set, null))
            }

            7 -> {
                emitAndDispatch(value as s9.y_2)
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val channel = target as SendChannel<Any?>
                channel.send(value)
            }

            9 -> {
                sendIgnoringClosed(value as r2.M_2)
            }

            10 -> {
                (target as T9.e_2).f(value as Unit)
            }

            else -> {
                (target as s2.c_2).d.value = value as r2.k
            }
        }
    }
}
