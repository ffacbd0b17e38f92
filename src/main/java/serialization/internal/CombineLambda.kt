/*
 * Packs three two-argument functions into one class, with id choosing the body. Case 0 builds a
 * nullable serializer for a class with type arguments. Case 1 and the default case take a running
 * result first and one coroutine context element second, the shape of a fold step. Case 1 builds a
 * comma-separated string of elements, and the default case adds an element to a context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization.internal

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Two-argument function object; [id] selects which of the bodies below runs.
 */
@OptIn(InternalSerializationApi::class)
public class CombineLambda(public val id: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                // Nullable serializer for a class with the given type arguments.
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // Serializers for the type arguments are looked up in an empty module, so nothing
                // registered contextually is found; the !! turns a null result into a
                // NullPointerException.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                val serializer = clazz.parametrizedSerializerOrNull(serializers, TypeArgumentLambda(types, 1))
                // A null lookup result skips ?.nullable, so the case returns null when the class
                // has no parametrized serializer.
                return serializer?.nullable
            }
            1 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // An empty accumulator starts the list without a separator: "" with A gives "A",
                // then "A" with B gives "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                // Adds an element to a context, keeping the continuation interceptor last.
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing the element's key first makes the new element replace an older one with
                // the same key instead of appearing twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                // Any interceptor is taken out and re-added last, so it always ends the result:
                // [Job, Interceptor] plus Name gives ((Job, Name), Interceptor).
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    return CombinedContext(removed, element)
                }
                val left = removed.minusKey(ContinuationInterceptor)
                return if (left === EmptyCoroutineContext) {
                    // The interceptor was the only other element, so the pair is just element then
                    // interceptor.
                    CombinedContext(element, interceptor)
                } else {
                    CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }
}
