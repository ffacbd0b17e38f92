// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
// ComposerImpl is internal to the runtime, so Kotlin reaches it through its interface Composer.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.runtime

import androidx.compose.runtime.internal.composableLambdaInstance

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias ComposeContext = androidx.compose.runtime.Composer
typealias ComposeContextImpl = androidx.compose.runtime.Composer
typealias MutableBoolState = androidx.compose.runtime.MutableState<*>
typealias StateValue = androidx.compose.runtime.State<Any?>
typealias ObservableValue = androidx.compose.runtime.State<Any?>
typealias MutableFloatValue = androidx.compose.runtime.MutableFloatState
typealias ValueEncoder = androidx.compose.runtime.Composer
typealias ContentLambda = androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda that is not remembered: composableLambdaInstance(key, tracked, block). */
@Suppress("FunctionName")
fun ContentLambda(key: Int, block: Any, tracked: Boolean): ContentLambda =
    composableLambdaInstance(key, tracked, block)

// The spelled-out members by which these callers reach the composer
fun Composer.isSkipping(): Boolean = skipping
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
val Composer.groupKey: Int get() = compoundKeyHash
fun Composer.currentLocals(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Composer.Empty: what an unwritten remember slot holds. */
object EmptyValue {
    @JvmField val INSTANCE: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerHelper {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = a0.b_2.A(flags)
    @JvmStatic fun changedFlags(flags: Int): Int = a0.b_2.A(flags)
    @JvmStatic fun createState(value: Any?): MutableBoolState = androidx.compose.runtime.mutableStateOf(value)
}

object StateFactory {
    @JvmStatic fun mutableState(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}

object NodeUpdater {
    /** Updater.set: writes value into the node when inserting or when it differs from the last one. */
    @JvmStatic fun <T, V> update(setter: T.(V) -> Unit, composer: Composer, value: V) = a0.b_2.x(setter, composer, value)
}

/** The effects of the runtime, called with an explicit composer. */
object RuntimeEffects {
    @JvmStatic fun launchedEffect(block: Any, composer: Composer, key: Any?) = a0.b_2.f(block, composer, key)
    /** A DisposableEffect keyed on its (remembered) effect, so a new effect restarts it. */
    @JvmStatic fun disposableEffect(effect: (Any?) -> Any?, composer: Composer) = a0.b_2.c(effect, effect, composer)
    @JvmStatic fun <T, V> setNodeValue(setter: T.(V) -> Unit, composer: Composer, value: V) = NodeUpdater.update(setter, composer, value)
    @JvmStatic fun createMutableState(value: Any?) = StateFactory.mutableState(value)
}

// Java-style accessors of the state types, as these callers write them
fun androidx.compose.runtime.State<*>.getValue(): Any? = value
@Suppress("UNCHECKED_CAST")
fun androidx.compose.runtime.MutableState<*>.setValue(value: Any?) { (this as androidx.compose.runtime.MutableState<Any?>).value = value }
