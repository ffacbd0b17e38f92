package app.registrationform

/** The registration form's back action: it runs the step it was given (ActionWrapper). */
typealias FormAction = app.compose.action.ActionWrapper
