package app.back

/** A screen's back or close action: it runs the step it was given (ActionWrapper). */
typealias BackAction = app.compose.action.ActionWrapper
