@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization.platform

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.internal.isInterface as isInterfaceClass
import kotlinx.serialization.internal.kclass as typeClass

/** kotlinx.serialization's platform helpers: the class of a type, and whether a class is an interface. */
fun kclass(type: KType): KClass<Any> = type.typeClass()

fun <T : Any> isInterface(kClass: KClass<T>): Boolean = kClass.isInterfaceClass()
