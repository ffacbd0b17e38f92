/*
 * Each invoke call runs the branch chosen by the index fixed at construction. Branches 0–3 and
 * 25–28 render previews from a Composer in arg1, and the others do context-element accumulation,
 * indexed reads or forwarding calls. Every branch casts its arguments, so a mismatched argument
 * throws ClassCastException.
 */
package app.ui.composables

import J0.I_2
import X.Y0_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import X.j4
import X.o4_2
import a0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.MutableState

/**
 * Several two-argument lambdas grouped into one class; [index] selects the body that runs.
 */
internal class ComposeLambdaAdapter(val index: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored, so both constructors build the same adapter.
     */
    constructor(unused: Int, index: Int) : this(index)

    /**
     * An index outside 0 to 28, including a negative one, reaches the else branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (index) {
        0 -> {
            // Preview branches return Unit explicitly because invoke must yield Any?, and they
            // ignore arg2.
            ComposableEmptyPreview(arg1 as Composer, updateChangedFlags(1))
            Unit
        }
        1 -> {
            ContentDescriptionVanishingSubtitle(arg1 as Composer, updateChangedFlags(1))
            Unit
        }
        2 -> {
            ContentDescriptionVanishingTitle(arg1 as Composer, updateChangedFlags(1))
            Unit
        }
        3 -> {
            ContentDescriptionVanishingHeader(arg1 as Composer, updateChangedFlags(1))
            Unit
        }
        // Returns arg1 unchanged, and a non-Boolean throws ClassCastException.
        4 -> arg1 as Boolean
        5 -> (arg1 as kotlin.coroutines.CoroutineContext).plus(arg2 as kotlin.coroutines.CoroutineContext.Element)
        6 -> (arg1 as kotlin.coroutines.CoroutineContext).plus(arg2 as kotlin.coroutines.CoroutineContext.Element)
        7 -> {
            val s = arg1 as CharSequence
            // An index past the end throws IndexOutOfBoundsException.
            s[arg2 as Int]
        }
        8 -> {
            val m = arg1 as Q8.u_2
            m.a[arg2 as Int]
        }
        9 -> (arg1 as Int) + 1
        10 -> {
            val element = arg2 as kotlin.coroutines.CoroutineContext.Element
            if (element is W9.u_2) {
                // counts context elements; a previous count of 0 is replaced by the element itself
                val count = arg1 as? Int ?: 1
                // A non-Int accumulator counts as 1, so it yields 2, and an accumulator of 3
                // yields 4.
                if (count == 0) element else count + 1
            } else {
                arg1
            }
        }
        11 -> {
            val found = arg1 as W9.u_2?
            val element = arg2 as kotlin.coroutines.CoroutineContext.Element
            // Keeps the first match, so later elements are ignored once found is set, and with no
            // match the result is null.
            found ?: element as? W9.u_2
        }
        12 -> {
            val state = arg1 as W9.x_2
            val element = arg2 as kotlin.coroutines.CoroutineContext.Element
            if (element is W9.u_2) {
                val value = element.c(state.a)
                val position = state.d
                // The arrays b and c are filled at the same position, so with d at 2 both slot 2
                // entries are written and d becomes 3; they must have room at d.
                state.b[position] = value
                state.d = position + 1
                state.c[position] = element
            }
            state
        }
        13 -> {
            val state = arg2 as Y0_2
            val yearRange = state.a
            // Ignores arg1 and returns five values read from arg2.
            listOf(
                state.b(),
                (state.e.value as Y.u_2).e,
                yearRange.a,
                yearRange.b,
                state.a()
            )
        }
        14 -> (arg1 as I_2).b0(arg2 as Int)
        15 -> (arg1 as I_2).a0(arg2 as Int)
        16 -> (arg1 as I_2).b(arg2 as Int)
        17 -> (arg1 as I_2).V(arg2 as Int)
        // Ignores arg1 and returns the sheet's current value.
        18 -> ((arg2 as SheetState).e.h as MutableState<Any?>).value as SheetValue
        // Branches 19 to 22 repeat the calls of 17, 15, 14 and 16.
        19 -> (arg1 as I_2).V(arg2 as Int)
        20 -> (arg1 as I_2).a0(arg2 as Int)
        21 -> (arg1 as I_2).b0(arg2 as Int)
        22 -> (arg1 as I_2).b(arg2 as Int)
        23 -> {
            val state = arg2 as j4
            listOf(state.c.h(), state.d.h(), state.a)
        }
        24 -> {
            val state = arg2 as o4_2
            listOf(state.a, state.c.h(), state.b.h())
        }
        25 -> {
            EmptyStatePreview(arg1 as Composer, updateChangedFlags(1))
            Unit
        }
        26 -> {
            ErrorStatePreview(arg1 as Composer, updateChangedFlags(1))
            Unit
        }
        27 -> {
            LoadingStatePreview(arg1 as Composer, updateChangedFlags(1))
            Unit
        }
        28 -> {
            ContentPreview(arg1 as Composer, updateChangedFlags(1))
            Unit
        }
        else -> {
            val clazz = arg1 as M9.c_2<*>
            val types = arg2 as List<*>
            val serializers = i6.f_2.C(sa.a_2.a, types, true)
            // The !! throws NullPointerException when i6.f_2.C returns null.
            i6.f_2.x(clazz, serializers!!, la.k(types, 0))
        }
    }
}
