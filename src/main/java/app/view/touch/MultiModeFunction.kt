/*
 * Combines four one-argument callbacks in one class, picked by mode and reading payload and extra
 * through unchecked casts. Mode 0 offsets a DrawNode and collects it, mode 1 removes map entries
 * whose token differs from offset, mode 2 places two Placeables, and any other mode places one
 * Placeable with a clamped shift. A wrong input or field type throws ClassCastException.
 */
package app.view.touch

import F.Z_2
import a0.*
import a0.s_2
import a0.w_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import model.DrawNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.State

/**
 * One-argument callback whose behaviour is selected by [mode].
 */
class MultiModeFunction(
    private val offset: Int,
    private val mode: Int,
    private val payload: Any?,
    private val extra: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Selects mode 0: the IntRef's current value is read on each call as the vertical offset, and
     * each node is appended to buffer.
     */
    constructor(offset: Int, payload: Ref.IntRef, buffer: ArrayList<*>) : this(offset, 0, payload, buffer)

    /**
     * Selects mode 2, with the first Placeable as payload and the second as extra.
     */
    constructor(first: Placeable, second: Placeable, offset: Int) : this(offset, 2, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val node = input as DrawNode
                val delta = (payload as Ref.IntRef).element
                node.bounds.offset(offset, delta)
                (extra as ArrayList<DrawNode>).add(node)
            }

            1 -> {
                val composition = input as s_2
                val scope = payload as a0.p0_2
                // Nothing happens unless the scope's e equals offset, the map is the scope's own
                // f, and the composition is a w_2.
                if (scope.e == offset) {
                    val instances = extra as v.E_2
                    if (instances == scope.f && composition is w_2) {
                        // Walks the map's slot groups and drops entries whose token differs from offset
                        val metadata = instances.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // For groups before the last, group - lastIndex is negative,
                                    // so inv() ushr 31 is 0 and count is 8. At group == lastIndex
                                    // it is 1, so count is 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // Only slots whose low byte is below 128 are visited, and
                                        // each pass shifts slots right by 8 to bring the next
                                        // slot's byte down.
                                        if ((slots and 0xffL) < 128L) {
                                            val index = (group shl 3) + j
                                            val instance = instances.b[index]
                                            val remove = instances.c[index] != offset
                                            if (remove) {
                                                yf.c_2.N(composition.g, instance, scope)
                                                if (instance is State<*>) {
                                                    if (!composition.g.c(instance)) {
                                                        yf.c_2.O(composition.j, instance)
                                                    }
                                                    scope.g?.j(instance)
                                                }
                                            }
                                            if (remove) {
                                                instances.f(index)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    // A count other than 8 means the last group was just
                                    // processed, so the walk ends here.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                }
            }

            2 -> {
                val state = input as Placeable.PlacementScope
                Placeable.PlacementScope.f(state, payload as Placeable, 0L)
                state.d(
                    extra as Placeable,
                    offset,
                    0,
                    0f
                )
            }

            else -> {
                val state = input as Placeable.PlacementScope

                val target = payload as z.p0_2
                // Clamps h() to the range 0 to offset and negates it. With h() = 30 and offset =
                // 20 the shift is -20, and a negative h() gives 0.
                val shift = -minOf(maxOf(target.v.a.h(), 0), offset)

                // The shift goes to x when w is false and to y when it is true.
                val x = if (!target.w) shift else 0
                val y = if (!target.w) 0 else shift

                val placement = Z_2(extra as Placeable, x, y, 2)
                // a is true only for the duration of the placement call and is reset right after
                // it.
                state.a = true
                placement.invoke(state)
                state.a = false
            }
        }
    }
}
