/*
 * Reaches kotlinx.serialization's internal lookup functions, which the file-level suppressions
 * make callable from here. Each cache object fixes its nullability flag when it is built and
 * passes that flag to every get. The parametrized form also passes the type arguments and returns
 * the library's Result as it is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization.internal

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.findCachedSerializer
import kotlinx.serialization.findParametrizedCachedSerializer

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>

/** kotlinx.serialization's serializer caches, split by nullability and type arguments. */
object SerializerCaches {
    val serializers = ClassCache(false)
    val nullableSerializers = ClassCache(true)
    val parametrizedSerializers = ParametrizedCache(false)
    val nullableParametrizedSerializers = ParametrizedCache(true)

    class ClassCache(private val isNullable: Boolean) {
        fun get(kClass: KClass<Any>): KSerializer<Any?>? = findCachedSerializer(kClass, isNullable)
    }

    class ParametrizedCache(private val isNullable: Boolean) {
        fun get(kClass: KClass<Any>, types: List<KType>): Result<KSerializer<Any?>?> =
            findParametrizedCachedSerializer(kClass, types, isNullable)
    }
}
