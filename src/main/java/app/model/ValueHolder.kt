package app.model

/** A state holder read through its value (Compose's State, as runtime.ValueHolder). */
typealias ValueHolder = androidx.compose.runtime.State<Any?>
