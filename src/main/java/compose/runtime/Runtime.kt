// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
// ComposerImpl is internal to the runtime, so Kotlin reaches it through its interface Composer.
package compose.runtime

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

// The spelled-out members by which these callers reach the composer
fun Composer.isSkipping(): Boolean = skipping
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

object Updater {
    /** Updater.set: writes value into the node when inserting or when it differs from the last one. */
    @JvmStatic fun <T, V> set(setter: T.(V) -> Unit, composer: Composer, value: V) = a0.b_2.x(setter, composer, value)
}
