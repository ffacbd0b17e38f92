package app.ui.composables

/** What ends an option row (OptionRowContent): a switch, or an arrow that turns as it opens. */
enum class OptionRowTrailing { SWITCH, ARROW }
