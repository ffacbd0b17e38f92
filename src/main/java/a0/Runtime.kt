// Shortened names of the Compose runtime (androidx.compose.runtime) as the lowered code calls them:
// types are aliases, members hand on to the real runtime 1.9.0.
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)
@file:Suppress("FunctionName", "ObjectPropertyName", "ClassName")

package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

typealias l_2 = Composer
/** ComposerImpl, which Kotlin can only reach through its interface */
typealias q = Composer

/** Composer.Empty: what an unwritten remember slot holds. */
object k {
    @JvmField val a: Any = Composer.Empty
}

// Java-style accessors of the state types, as these callers write them
fun <T> State<T>.getValue(): T = value
fun <T> MutableState<T>.setValue(value: T) { this.value = value }

fun MutableFloatState.h(): Float = floatValue
fun MutableFloatState.i(value: Float) { floatValue = value }

fun MutableLongState.i(value: Long) { longValue = value }

fun ProvidableCompositionLocal<Any?>.a(value: Any?): ProvidedValue<Any?> = provides(value)

fun Composer.O(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
fun Composer.B(): Boolean = skipping
fun Composer.R() = skipToGroupEnd()
fun Composer.Z(key: Int): Composer { startRestartGroup(key); return this }
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
fun Composer.X(key: Int) = startReplaceGroup(key)
fun Composer.V(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.Y(key: Int) = startReplaceableGroup(key)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.T() = startDefaults()
fun Composer.z(): Boolean = defaultsInvalid
fun Composer.q() = endDefaults()
fun Composer.L(): Any? = rememberedValue()
fun Composer.i0(value: Any?) = updateRememberedValue(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.k(local: CompositionLocal<*>): Any? = consume(local)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.b0() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.l0() = useNode()
// A second spelling of some members, used by a few callers
fun Composer.A(): Boolean = inserting
fun Composer.s() = endReplaceGroup()
fun Composer.r() = endNode()
fun Composer.x(): CompositionLocalMap = currentCompositionLocalMap

fun <V, T> Composer.c(value: V, block: T.(V) -> Unit) = apply(value, block)

/** The restart block of a scope; the runtime keeps it private, so it can only be written. */
var ScopeUpdateScope.d: Function2<Composer, Int, Any?>
    get() = throw UnsupportedOperationException("the runtime does not hand out a scope's block")
    set(block) = updateScope { composer, changed -> block(composer, changed) }
