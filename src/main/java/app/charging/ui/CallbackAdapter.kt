/*
 * Wraps one stored callback as a single-argument function whose behaviour is fixed by caseIndex
 * when the adapter is built. Most cases cast the argument to the type that case expects and pass
 * it on, so an argument of the wrong type fails with ClassCastException. A null callback throws
 * wherever !! is reached.
 */
package app.charging.ui

import androidx.navigation.NavOptionsBuilder
import app.compose.action.ScreenLambda
import app.map.LocationRef
import app.map.ParkingTutorialState
import app.navigation.AuthScreenDestination
import account.model.Vehicle
import java.time.ZonedDateTime

class CallbackAdapter(private val callback: ((Any?) -> Unit)?, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (this.caseIndex) {
            0 -> v9.g_2.w(obj as W7.b_2, AuthScreenDestination, i0.c_2(423290106, ScreenLambda(1, callback), true))
            in 1..16 -> this.callback!!.invoke(obj as Boolean)
            17 -> this.callback!!.invoke(obj as Vehicle)
            // This case uses a safe call, so a null callback simply does nothing here.
            18 -> {
                val state = obj as ParkingTutorialState
                this.callback?.invoke(state)
            }
            19 -> this.callback!!.invoke(obj as ZonedDateTime)
            20 -> this.callback!!.invoke(c8.c_2(obj as NavOptionsBuilder))
            21 -> this.callback!!.invoke(obj as LocationRef)
            22 -> this.callback!!.invoke(obj as String)
            // Only true is passed on; a false argument is dropped, so the callback never receives
            // false from this case.
            23 -> if (obj as Boolean) {
                this.callback!!.invoke(true)
            }
            else -> this.callback!!.invoke(obj as String)
        }
    }
}
