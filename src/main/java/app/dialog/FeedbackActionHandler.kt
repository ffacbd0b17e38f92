/*
 * Handles one click in one of two modes, fixed by the constructor used: stepping a parking
 * tutorial through its states, or checking a chosen time against an optional earliest and latest
 * bound. The private primary constructor holds every field, and each secondary constructor fills
 * only what its mode reads, passing null for the rest. Each secondary constructor also casts its
 * typed callback to (Any) -> Unit. invoke then picks the branch from mode and the callbacks to
 * run.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dialog

import X.j4
import X.c
import X.d
import app.map.ParkingTutorialState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

// Mode 0 advances the tutorial step, mode 1 confirms a time picked within an optional range
@Suppress("UNCHECKED_CAST")
internal class FeedbackActionHandler private constructor(
    private val mode: Int,
    private val target: Any,
    private val onTimeSelected: (Any) -> Unit,
    private val onDismiss: (() -> Unit)?,
    private val scope: CoroutineScope?,
    private val range: Pair<ZonedDateTime?, ZonedDateTime?>?,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
    private val onRetry: (() -> Unit)?,
    private val selectedTime: ZonedDateTime?,
) : () -> Unit
{
    // Sets mode 0 with a non-null scope, so the scope!! calls in the END_TIME and ADD_VEHICLE
    // branches hold; range and selectedTime stay null.
    constructor(
        target: ParkingTutorialState,
        onTimeSelected: (ParkingTutorialState) -> Unit,
        onDismiss: (() -> Unit)?,
        scope: CoroutineScope,
        onStart: () -> Unit,
        onEnd: () -> Unit,
        onRetry: (() -> Unit)?,
    ) : this(
        0,
        target,
        onTimeSelected as (Any) -> Unit,
        onDismiss,
        scope,
        null,
        onStart,
        onEnd,
        onRetry,
        null,
    )

    // Sets mode 1 with a required selectedTime, which the !! in invoke depends on; scope and
    // onRetry are null here.
    constructor(
        target: j4,
        selectedTime: ZonedDateTime,
        range: Pair<ZonedDateTime?, ZonedDateTime?>?,
        onTimeSelected: (ZonedDateTime) -> Unit,
        onDismiss: () -> Unit,
        onStart: () -> Unit,
        onEnd: () -> Unit,
    ) : this(
        1,
        target,
        onTimeSelected as (Any) -> Unit,
        onDismiss,
        null,
        range,
        onStart,
        onEnd,
        null,
        selectedTime,
    )

    override fun invoke()
    {
        // Any mode other than 0 takes the time branch, but only 0 and 1 are ever passed.
        when (mode) {
            0 -> {
                // Each enum constant has a branch, and NONE does nothing.
                when (target as ParkingTutorialState) {
                    ParkingTutorialState.NONE -> Unit

                    ParkingTutorialState.START_SHOPPING -> {
                        onTimeSelected(ParkingTutorialState.LOCATION_1)
                    }

                    ParkingTutorialState.LOCATION_1 -> {
                        onTimeSelected(ParkingTutorialState.LOCATION_2)
                    }

                    ParkingTutorialState.LOCATION_2 -> {
                        onTimeSelected(ParkingTutorialState.SEARCH)
                    }

                    ParkingTutorialState.SEARCH -> {
                        // onDismiss runs before END_TIME is reported.
                        onDismiss?.invoke()
                        onTimeSelected(ParkingTutorialState.END_TIME)
                    }

                    ParkingTutorialState.END_TIME -> {
                        // Launched so the 200 ms pause does not block the caller; invoke returns
                        // before ADD_VEHICLE is reported.
                        scope!!.launch {
                            onStart.invoke()
                            delay(200)
                            onTimeSelected(ParkingTutorialState.ADD_VEHICLE)
                        }
                    }

                    ParkingTutorialState.ADD_VEHICLE -> {
                        // If onRetry is given, it runs 500 ms after onStart and onEnd.
                        scope!!.launch {
                            onStart.invoke()
                            onEnd.invoke()
                            delay(500)
                            onRetry?.invoke()
                        }
                    }

                    ParkingTutorialState.END -> {
                        // END runs both callbacks at once and reports no new state.
                        onStart.invoke()
                        onEnd.invoke()
                    }
                }
            }

            else -> {
                val timePicker = target as j4
                val hour = timePicker.c.h()
                // Only the hour and minute are replaced, so the seconds of selectedTime remain.
                // For example, 10:15:30 with hour 14 and minute 5 gives 14:05:30.
                val time = selectedTime!!.withHour(hour).withMinute(timePicker.d.h())
                // The bounds are cut to whole minutes, so an earliest of 14:05:45 becomes 14:05,
                // and 14:05:30 then passes the check below.
                val earliest = range?.first?.truncatedTo(ChronoUnit.MINUTES)
                val latest = range?.second?.truncatedTo(ChronoUnit.MINUTES)
                // A time too early runs only onStart, and one too late runs only onEnd; neither
                // delivers the time nor dismisses. A time equal to a bound passes.
                if (earliest != null && time.isBefore(earliest)) {
                    onStart.invoke()
                } else if (latest != null && time.isAfter(latest)) {
                    onEnd.invoke()
                } else {
                    // Only an in-range time is delivered, and onDismiss follows it.
                    onTimeSelected(time)
                    onDismiss?.invoke()
                }
            }
        }
    }
}
