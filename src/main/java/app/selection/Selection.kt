package app.selection

/** An option that a combined flow picks (app/settings/ValueSelectLambda.kt). */
interface Selection

/** The default option: nothing chosen. */
object NoSelection : Selection
