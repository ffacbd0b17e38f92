package parking.action

/** The argument of the active-parking time-interval screen: the interval checked when it opens. */
data class TimeIntervalArgs(val checkedTimeInterval: Int)
