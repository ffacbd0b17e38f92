// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
// ComposerImpl is internal to the runtime, so Kotlin reaches it through its interface Composer.
package app.support2

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerState = androidx.compose.runtime.Composer

// The spelled-out members by which these callers reach the composer
fun Composer.skip() = skipToGroupEnd()
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

object ComposerHelper {
    /** Updater.set: writes value into the node when inserting or when it differs from the last one. */
    @JvmStatic fun <T, V> setValue(setter: T.(V) -> Unit, composer: Composer, value: V) = a0.b_2.x(setter, composer, value)
}
