/*
 * Gathers small stateless helpers that each work only on their arguments. They cover arithmetic
 * and hash combining, StringBuilder shortcuts, builders for ClassCastException values, lookups
 * from an Int to a name, and thin bridges into the composer, a dependency component and a Parcel.
 */
@file:JvmName("ViewHelpers")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util2

import a0.*
import a0.q
import android.os.Parcel
import app.di.ServiceFactory
import app.di.SingletonComponent
import kotlin.jvm.internal.Intrinsics
import t0.i
import t0.s_2
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Shifts by origin, scales, then adds offset; value 5, origin 2, scale 3 and offset 1 give
 * (5-2)*3+1 = 10.
 */
fun lerp(value: Float, origin: Float, scale: Float, offset: Float): Float {
    return (value - origin) * scale + offset
}

/**
 * Each hash helper adds offset to the value's hashCode and then multiplies, and Int overflow wraps
 * silently.
 */
fun hashDouble(value: Double, offset: Int, multiplier: Int): Int {
    return (value.hashCode() + offset) * multiplier
}

fun hashFloat(offset: Int, value: Float, multiplier: Int): Int {
    return (value.hashCode() + offset) * multiplier
}

/**
 * An Int's hashCode is the Int itself, so hashInt(7, 31, 31) gives (7+31)*31 = 1178.
 */
fun hashInt(value: Int, offset: Int, multiplier: Int): Int {
    return (value.hashCode() + offset) * multiplier
}

/**
 * true hashes to 1231 and false to 1237, so hashBoolean(0, 1, true) returns 1231.
 */
fun hashBoolean(offset: Int, multiplier: Int, value: Boolean): Int {
    return (value.hashCode() + offset) * multiplier
}

fun hashLong(offset: Int, value: Long, multiplier: Int): Int {
    return (value.hashCode() + offset) * multiplier
}

/**
 * The list hash depends on element order and on each element's hashCode.
 */
fun hashList(list: List<*>, offset: Int, multiplier: Int): Int {
    return (list.hashCode() + offset) * multiplier
}

/**
 * Creates a new MutableInteractionSource on every call and passes it to composer.i0 before
 * returning it.
 */
fun rememberHolder(composer: q): MutableInteractionSource {
  val h = MutableInteractionSource()
  composer.i0(h)
  return h
}

/**
 * A null value throws NullPointerException at the !!; otherwise the result is a ClassCastException
 * with no message.
 */
fun castFailure(value: Any?): ClassCastException {
    value!!::class.java
    return ClassCastException()
}

/**
 * Consumes one element: an exhausted iterator throws NoSuchElementException and a null element
 * throws NullPointerException.
 */
fun iteratorCastFailure(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!::class.java
    return ClassCastException()
}

/**
 * StringBuilder(index) sets only the initial capacity, so the result is just pattern; a negative
 * index throws NegativeArraySizeException.
 */
fun Char(index: Int, pattern: String, str: String): String {
    val result = StringBuilder(index)
        .append(pattern)
        .toString()
    Intrinsics.checkNotNullExpressionValue(result, str)
    return result
}

/**
 * A null canonical name, as for anonymous or local classes, is appended as the text null, and the
 * builder is changed in place.
 */
fun appendCanonicalName(clazz: Class<*>, builder: StringBuilder): String {
    builder.append(clazz.canonicalName)
    return builder.toString()
}

fun newBuilderWithStrings(str1: String, str2: String): String {
    return StringBuilder(str1).append(str2).toString()
}

fun newBuilderWith4Strings(str1: String, str2: String, str3: String, str4: String): String {
    return StringBuilder(str1)
        .append(str2)
        .append(str3)
        .append(str4)
        .toString()
}

/**
 * After any existing contents, 1.5f with 'h' appends 1.5h.
 */
fun appendH(builder: StringBuilder, count: Float, suffix: Char): String {
    builder.append(count)
    builder.append(suffix)
    return builder.toString()
}

/**
 * newBuilderWithInt(3, "item ", "!") holds item 3! and is returned still open for more appends.
 */
fun newBuilderWithInt(index: Int, pattern: String, str: String): StringBuilder {
    return StringBuilder(pattern).append(index).append(str)
}

fun newStringBuilderWithThree(str1: String, first: Int, str2: String, second: Int, str3: String): StringBuilder {
    return StringBuilder(str1)
        .append(first)
        .append(str2)
        .append(second)
        .append(str3)
}

fun provideServiceFactory(component: SingletonComponent, context: Int): u8.c_2<Any?> {
    return u8.a_2.a(
        ServiceFactory(component, context)
    )
}

/**
 * The parcel is recycled after the binder is read, so callers must not touch it afterwards.
 */
fun readApiFromParcel(parcel: Parcel): com.google.android.gms.dynamic.IObjectWrapper {
    val api = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return api
}

/**
 * Passes action to composer.i0 first, then key and block to composer.c.
 */
fun updateParcel(action: Int, composer: q, key: Int, block: L0.g_2) {
    composer.i0(action)
    composer.c(key, block)
}

fun appendDurationAndStr(duration: Long, str: String, builder: StringBuilder) {
    builder.append(s_2.i(duration) as Any?)
    builder.append(str)
}

/**
 * Values 1 to 5 map to the names shown; any other value, 0 included, gives the text null rather
 * than a Kotlin null.
 */
fun AuthStatus(value: Int): String {
    return when (value) {
        1 -> "UNCHALLENGED"
        2 -> "CHALLENGED"
        3 -> "HANDSHAKE"
        4 -> "FAILURE"
        5 -> "SUCCESS"
        else -> "null"
    }
}

fun LoadSource(value: Int): String {
    return when (value) {
        1 -> "LOCAL"
        2 -> "REMOTE"
        3 -> "DATA_DISK_CACHE"
        4 -> "RESOURCE_DISK_CACHE"
        5 -> "MEMORY_CACHE"
        else -> "null"
    }
}

/**
 * This lookup covers 1 to 6, one more case than the two lookups above.
 */
fun fromArgs(value: Int): String {
    return when (value) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}
