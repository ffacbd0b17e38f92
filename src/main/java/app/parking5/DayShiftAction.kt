package app.parking5

import java.time.ZonedDateTime

class DayShiftAction(
    private val time: ZonedDateTime,
    private val onTimeChanged: (ZonedDateTime) -> Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // kind 0 moves one day back, any other kind one day forward
        if (kind == 0) {
            onTimeChanged.invoke(time.minusDays(1))
        } else {
            onTimeChanged.invoke(time.plusDays(1))
        }
        // Unit is returned whatever the callback returns, so its result never reaches the caller.
        return Unit
    }
}
