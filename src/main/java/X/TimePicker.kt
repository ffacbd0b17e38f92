// material3's TimePickerState as lowered code names it: `j4`, whose `c` and `d` are the chosen hour
// and minute, each read with `h()`.
package X

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

@OptIn(ExperimentalMaterial3Api::class)
typealias j4 = TimePickerState

/** An int the picker holds, read with [h]. */
fun interface PickerValue {
    fun h(): Int
}

@OptIn(ExperimentalMaterial3Api::class)
val TimePickerState.c: PickerValue
    get() = PickerValue { hour }

@OptIn(ExperimentalMaterial3Api::class)
val TimePickerState.d: PickerValue
    get() = PickerValue { minute }
