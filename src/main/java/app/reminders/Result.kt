package app.reminders

/** What a picker screen (time interval, time in advance) hands back to the reminders. */
sealed class Result

/** A value picked on the screen. */
class SuccessResult(val value: Any?) : Result()
