/*
 * Runs one of three two-argument behaviours chosen by kind, each casting the bound receiver to the
 * type that behaviour expects. Kind 0 reads the packed value from the first argument and launches
 * a FlingJob in the host's scope. Kind 1 settles a bounce state and returns the leftover offset.
 * Any other kind forwards both arguments to the receiver.
 */
package app.gesture

import kotlinx.coroutines.launch
import a0.*

class DelegatingReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val velocity = p1 as j1.q
                val rawVelocity = velocity.a
                val host = receiver as MapGestureHost
                host.scopeOwner.c().launch(block = FlingJob(host, rawVelocity, null))
                return Unit
            }

            1 -> {
                val bounceY = (p1 as Number).toFloat()
                val state = receiver as V.m_2
                var adjustedY = 0.0f
                // When state.b() is true, nothing is touched and 0 is returned.
                if (!state.b()) {
                    if (state.a() > state.g.h()) {
                        state.b.value.invoke()
                    }

                    val lane = state.f
                    state.a.launch(block = V.l_2(state, 0.0f, null))
                    // lane.h() is read here, before lane.i(0) resets it. With bounceY 12 and a
                    // non-zero h(), 12 is returned. With bounceY -4, or with h() already 0, the
                    // result is 0.
                    adjustedY = if (lane.h() == 0.0f || bounceY < 0.0f) 0.0f else bounceY

                    lane.i(0.0f)
                }

                return adjustedY
            }

            else -> {
                val p1Arg = p1 as a0.l_2
                val p2Arg = (p2 as Number).toInt()
                (receiver as i0.c_2).a(p1Arg, p2Arg)
                return Unit
            }
        }
    }
}
