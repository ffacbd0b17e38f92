// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package app.state

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
