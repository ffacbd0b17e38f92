/*
 * Links nested scrolling to the c3.n_2 state. Scroll deltas are fed to state.s and the result is
 * written into the float held by state.k_2, while fling velocities go to state.B. V and j0
 * overwrite that same float, so each returns only the difference from the value stored last.
 */
package app.ui.widgets

import a0.*
import androidx.compose.runtime.MutableFloatState

class OverscrollConnection(val state: c3.n_2) : E0.a_2 {
    override fun V(crossAxis: Long, available: Long, source: Int): Long {
        // Any source other than 1 returns 0L. Example: a stored 10 with state.s returning 25 gives
        // i.b_2.f(0.0f, 15.0f), and a stored NaN counts as 0.
        return if (source == 1) {
            val delta = s0.b_2.e(available)
            val old = state.s(delta)
            val offset = state.k_2 as MutableFloatState
            val consumed = if (java.lang.Float.isNaN(offset.h())) 0.0f else offset.h()
            offset.i(old)
            i.b_2.f(0.0f, old - consumed)
        } else {
            0L
        }
    }

    override fun j0(source: Int, offset: Long): Long {
        val delta: Float = s0.b_2.e(offset)
        // Unlike V, this handles only negative deltas; a zero or positive delta returns 0L.
        if (delta < 0.0f && source == 1) {
            val newTotalOffset = state.s(delta)
            val old = state.k_2 as MutableFloatState
            val consumed = if (java.lang.Float.isNaN(old.h())) 0.0f else old.h()
            old.i(newTotalOffset)
            return i.b_2.f(0.0f, newTotalOffset - consumed)
        }
        return 0L
    }

    override suspend fun o(available: Long): Any {
        val velocity = j1.q.c(available)
        val currentOffset = state.t()
        // With no anchors, minOrNull gives null and the comparison with NaN is false, so j1.q(0L)
        // is returned. A non-negative velocity also returns that without calling state.B.
        if (velocity < 0.0f) {
            val minAnchor: Float? = (state.h().a as Map<*, *>).values.minOrNull()
            if (currentOffset > (minAnchor ?: Float.NaN)) {
                state.B(velocity)
                return j1.q(available)
            }
        }
        return j1.q(0L)
    }

    override suspend fun y(consumed: Long, available: Long): Any {
        val velocity = j1.q.c(available)
        // Every velocity reaching this method goes to state.B, and available is returned in full.
        state.B(velocity)
        return j1.q(available)
    }
}
