// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package saveable

typealias StateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
