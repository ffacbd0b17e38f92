package app.ui.common

/** A picker screen's result under the names the feedback form reads it by. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Result<T> = app.reminders.Result

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias SuccessResult<T> = app.reminders.SuccessResult

/** The value picked on the screen. */
val app.reminders.SuccessResult.data: Any? get() = value
