// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package ui.lambdas

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda
