/*
 * Tracks one pointer from its first down until it either drags or is dropped, and then absorbs the
 * rest of that gesture. The first loop re-reads each event until the tracked change moves past the
 * slop, passes the elapsed limit or disappears. Only the movement case goes on. That path may move
 * focus to a node found by walking node.a, its delegates and its children, then runs node.x and
 * calls a() on the triggering change. The last loop keeps calling a() on each later change for
 * that pointer until none is reported.
 */
package app.pointer

import B.F1_2
import B.Y0_2
import F0.r_2
import P.b_2
import r0.f_2
import r0.t_2
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Follows the first down of pointer type 3 or 4. When the pointer moves beyond the slop before
 * the timeout, focus is moved as needed, the node's callback runs and the rest of the gesture
 * is consumed.
 */
suspend fun AwaitPointerEventScope.trackPointerInput(node: b_2) {
    // Later matching uses this down's a as the pointer identity, its b as the start of the elapsed
    // measure and its c as the start position.
    val down = F1_2.b(this, true, PointerEventPass.Initial)
    if (down.i != 3 && down.i != 4) {
        return
    }
    val position = down.c
    val downX = Float.fromBits((position shr 32).toInt())
    val downY = Float.fromBits((position and 0xffffffffL).toInt())
    // The packed position holds the x float bits in the high 32 bits and y in the low 32. Both are
    // compared with the integer halves of f.E. With f.E holding 100 and 50, a down at (120, 10) is
    // out of bounds because x is not below 100.
    val inBounds = downX >= 0.0f && downX < (f.E shr 32).toInt() &&
        downY >= 0.0f && downY < (f.E and 0xffffffffL).toInt()
    // Main is used instead of Initial only when node.y is false and the down fell outside those
    // bounds.
    val pass = if (!node.y && !inBounds) PointerEventPass.Main else PointerEventPass.Initial
    var event: PointerEvent = b(pass)
    while (true) {
        val changes = event.a
        var change: PointerInputChange? = null
        for (index in 0 until changes.size) {
            val candidate = changes[index]
            // A candidate must match the down's identity via r_2.d, have b() false and d true. The
            // first such change wins.
            if (!candidate.b() && r_2.d(candidate.a, down.a) && candidate.d) {
                change = candidate
                break
            }
        }
        if (change != null) {
            // The code stays in the waiting branch only while the elapsed b difference is below
            // e().c() and Y0_2.c(event) is false. Otherwise change is cleared and the function
            // returns without running node.x.
            if (change.b - down.b < e().c() && !Y0_2.c(event)) {
                // Still within the slop: keep waiting for movement.
                if (!(s0.b_2.c(s0.b_2.f(change.c, down.c)) > e().e())) {
                    event = b(pass)
                    continue
                }
            } else {
                change = null
            }
        }
        if (change == null) {
            return
        }
        // Focus handling is skipped when node.y is true, but node.x still runs.
        if (!node.y) {
            val focusOption = r0.l_2.g
            // The search walks node.a and its single-match delegate chains first. Extra matching
            // delegates are pushed on stack and popped by L0.e_2.f when a branch yields no t_2.
            var current: m0.r_2? = node.a
            var stack: c0.e_2<m0.r_2>? = null
            while (true) {
                if (current == null) {
                    // Nothing suitable on the node itself: search its children.
                    if (!node.a.u) {
                        I0.a_2.b("visitChildren called on an unattached node")
                    }
                    val branches = c0.e_2<m0.r_2>(arrayOfNulls(16))
                    val self = node.a
                    val child = self.f
                    if (child == null) {
                        L0.e_2.b(branches, self)
                    } else {
                        branches.b(child)
                    }
                    children@ while (true) {
                        var size = branches.c
                        if (size == 0) {
                            break
                        }
                        size--
                        val removed = branches.k(size)
                        if ((removed.d and 0x400) == 0) {
                            L0.e_2.b(branches, removed)
                            continue
                        }
                        var entry: m0.r_2? = removed
                        chain@ while (true) {
                            if (entry == null) {
                                continue@children
                            }
                            if ((entry.c and 0x400) != 0) {
                                var pending: c0.e_2<m0.r_2>? = null
                                while (entry != null) {
                                    // The first t_2 reached ends the whole search. N0 is called if
                                    // J0().a is true, else f_2.i with 7 and focusOption, so at
                                    // most one focus call happens per gesture.
                                    if (entry is t_2) {
                                        if (entry.J0().a) {
                                            t_2.N0(entry)
                                            break@chain
                                        }
                                        f_2.i(entry, 7, focusOption)
                                        break@chain
                                    }
                                    if ((entry.c and 0x400) != 0 && entry is L0.l_2) {
                                        var delegate: m0.r_2? = entry.w
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x400) != 0) {
                                                // The first matching delegate replaces entry in
                                                // place. From the second match on, entry and each
                                                // further match go to pending, so a lone match
                                                // continues inline without allocating.
                                                if (++matches == 1) {
                                                    entry = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = c0.e_2<m0.r_2>(arrayOfNulls(16))
                                                    }
                                                    if (entry != null) {
                                                        pending.b(entry)
                                                        entry = null
                                                    }
                                                    pending.b(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    entry = L0.e_2.f(pending)
                                }
                                continue@children
                            }
                            entry = entry.f
                        }
                        break
                    }
                    break
                }
                if (current is t_2) {
                    if (current.J0().a) {
                        t_2.N0(current)
                        break
                    }
                    f_2.i(current, 7, focusOption)
                    break
                }
                if ((current.c and 0x400) != 0 && current is L0.l_2) {
                    var delegate: m0.r_2? = current.w
                    var matches = 0
                    while (delegate != null) {
                        if ((delegate.c and 0x400) != 0) {
                            if (++matches == 1) {
                                current = delegate
                            } else {
                                if (stack == null) {
                                    stack = c0.e_2<m0.r_2>(arrayOfNulls(16))
                                }
                                if (current != null) {
                                    stack.b(current)
                                    current = null
                                }
                                stack.b(delegate)
                            }
                        }
                        delegate = delegate.f
                    }
                    if (matches == 1) {
                        continue
                    }
                }
                current = L0.e_2.f(stack)
            }
        }
        node.x.invoke()
        change.a()
        break
    }
    // Consume the rest of the gesture until the pointer is released.
    var next: PointerEvent = b(PointerEventPass.Initial)
    while (true) {
        val changes = next.a
        var pressed: PointerInputChange? = null
        for (index in 0 until changes.size) {
            val candidate = changes[index]
            if (!candidate.b() && r_2.d(candidate.a, down.a) && candidate.d) {
                pressed = candidate
                break
            }
        }
        // The gesture ends once no matching change with b() false and d true is reported.
        if (pressed == null) {
            return
        }
        pressed.a()
        next = b(PointerEventPass.Initial)
    }
}
