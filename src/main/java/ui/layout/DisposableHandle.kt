/*
 * Puts the dispose step of many different effects into one class: the integer kind picks a branch,
 * and first and second carry the objects that branch casts and releases. Every cast is unchecked
 * against kind, so a handle built with the wrong objects for its kind throws ClassCastException
 * only when it is disposed. Any kind not listed, including negatives and values above 16, falls to
 * the last branch.
 */
package ui.layout

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Cleanup of several effects; [kind] selects which one and what [first] and [second] hold. */
class DisposableHandle(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = first as F.E0_2
                // Listeners are only removed once the last user is gone
                if (--holder.t == 0) {
                    val view = second as View
                    M1.I_2.l(view, null)
                    M1.Q_2.o(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
            }
            1 -> (first as J.n0_2).c.j(second)
            2 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks)
            3 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks)
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val interactionState = first as MutableState<D.m_2?>
                val value = interactionState.value
                // With nothing pending, nothing is emitted. Clearing the state afterwards means a
                // second dispose also emits nothing. If second is null, no cancel is sent, but the
                // state is still cleared.
                if (value != null) {
                    val cancel = D.l_2(value)
                    (second as MutableInteractionSource?)?.tryEmit(cancel)
                    interactionState.value = null
                }
            }
            5 -> (first as O.M0_2).c.remove(second)
            6 -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
            7 -> (first as p2.l_2).h.removeObserver(second as LifecycleObserver)
            8 -> (first as d8.h_2).a.h.removeObserver(second as LifecycleObserver)
            9 -> {
                // An empty iterable does nothing. Each key is removed from e, and d and g are
                // reset only when the matching value's a equals that key.
                for (key in first as Iterable<*>) {
                    val state = second as k8.q
                    state.e.remove(key)
                    val current = state.f.value as k8.t_2?
                    if (current?.a == key) {
                        state.d.value = false
                    }
                    val pending = state.g.value as k8.t_2?
                    if (pending?.a == key) {
                        state.g.value = null
                    }
                }
            }
            10 -> (first as ViewGroup).removeView(second as View)
            11 -> (first as p2.l_2).h.removeObserver(second as LifecycleObserver)
            12 -> {
                @Suppress("UNCHECKED_CAST")
                for (entry in (first as State<List<p2.l_2>>).value) {
                    (second as q2.i_2).b().b(entry)
                }
            }
            13 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            14 -> (first as y.J_2).a.j(second as y.G_2)
            15 -> (first as y.x0_2).j.remove(second as y.x0_2)
            16 -> {
                val list = first as y.x0_2
                val value = (second as y.s0_2).b.value as y.r0_2?
                if (value != null) {
                    list.i.remove(value.a)
                }
            }
            else -> (first as y.x0_2).i.remove(second as y.v0_2)
        }
    }
}
