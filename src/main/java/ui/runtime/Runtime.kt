// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
// ComposerImpl is internal to the runtime, so Kotlin reaches it through its interface Composer.
package ui.runtime

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableBoolState = androidx.compose.runtime.MutableState<*>

// The spelled-out members by which these callers reach the composer
fun Composer.getSkipping(): Boolean = skipping
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Composer.Empty: what an unwritten remember slot holds. */
object ComposerEmpty {
    @JvmField val value: Any = androidx.compose.runtime.Composer.Empty
}

object Updater {
    /** Updater.set: writes value into the node when inserting or when it differs from the last one. */
    @JvmStatic fun <T, V> set(setter: T.(V) -> Unit, composer: Composer, value: V) = a0.b_2.x(setter, composer, value)
}

// Java-style accessors of the state types, as these callers write them
fun androidx.compose.runtime.State<*>.getValue(): Any? = value
@Suppress("UNCHECKED_CAST")
fun androidx.compose.runtime.MutableState<*>.setValue(value: Any?) { (this as androidx.compose.runtime.MutableState<Any?>).value = value }
