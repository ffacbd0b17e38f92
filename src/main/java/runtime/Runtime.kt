// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
// ComposerImpl is internal to the runtime, so Kotlin reaches it through its interface Composer.
@file:Suppress("FunctionName")

package runtime

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.flow.StateFlow

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias UiComposer = androidx.compose.runtime.Composer
typealias UiComposerImpl = androidx.compose.runtime.Composer
typealias ComposerApi = androidx.compose.runtime.Composer
typealias ComposerCore = androidx.compose.runtime.Composer
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias MutableBoolState = androidx.compose.runtime.MutableState<*>
typealias State = androidx.compose.runtime.State<Any?>
typealias ObservedValue = androidx.compose.runtime.State<Any?>
typealias ValueHolder = androidx.compose.runtime.State<Any?>
typealias FloatHolder = MutableFloatState

fun FloatHolder(value: Float): MutableFloatState = mutableFloatStateOf(value)

// The spelled-out members by which these callers reach the composer
fun Composer.isSkipping(): Boolean = skipping
fun Composer.beginRestartGroup(key: Int): Composer = startRestartGroup(key)
fun Composer.beginReplaceGroup(key: Int) = startReplaceGroup(key)
fun Composer.beginReplaceableGroup(key: Int) = startReplaceableGroup(key)
fun Composer.beginMovableGroup(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.beginDefaults() = startDefaults()
fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid
fun Composer.beginNode() = startReusableNode()
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.changedFloat(value: Float): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** Composer.Empty: what an unwritten remember slot holds. */
object SlotDefaults {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty: what an unwritten remember slot holds. */
object Sentinel {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty: what an unwritten remember slot holds. */
object ComposerCompanion {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object Updaters {
    /** Updater.set: writes value into the node when inserting or when it differs from the last one. */
    @JvmStatic fun <T, V> set(setter: T.(V) -> Unit, composer: Composer, value: V) = a0.b_2.x(setter, composer, value)
}

object ComposerHelper {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = a0.b_2.A(flags)
    @JvmStatic fun changedFlags(flags: Int): Int = a0.b_2.A(flags)
}

object Values {
    @JvmStatic fun mutableOf(value: Any?): MutableState = androidx.compose.runtime.mutableStateOf(value)
}

/** The effects and states of the runtime, called with an explicit composer. */
object Effects {
    @JvmStatic fun mutableValueOf(value: Any?): MutableState = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun derivedValueOf(calculation: () -> Any?): State = androidx.compose.runtime.derivedStateOf(calculation)
    @JvmStatic fun collectAsValue(flow: StateFlow<Any?>, composer: Composer): State = a0.b_2.k(flow, composer)
    @JvmStatic fun launchedEffect(block: Any, composer: Composer, key: Any?) = a0.b_2.f(block, composer, key)
    @JvmStatic fun launchedEffectWithKeys(key1: Any?, key2: Any?, block: Any, composer: Composer) = a0.b_2.g(key1, key2, block, composer)
    @JvmStatic fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) = a0.b_2.c(key, effect, composer)
}

// Java-style accessors of the state types, as these callers write them
fun androidx.compose.runtime.State<*>.getValue(): Any? = value
@Suppress("UNCHECKED_CAST")
fun androidx.compose.runtime.MutableState<*>.setValue(value: Any?) { (this as androidx.compose.runtime.MutableState<Any?>).value = value }
fun MutableFloatState.floatValue(): Float = floatValue
