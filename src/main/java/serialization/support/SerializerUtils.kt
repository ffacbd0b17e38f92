@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package serialization.support

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** The serialization plugin's helpers, for the Java forms of serializable classes. */
object SerializerUtils {
    /** Throws the missing-field error for the fields of [goldenMask] that [seen] lacks. */
    @JvmStatic
    fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Unit =
        throwMissingFieldException(seen, goldenMask, descriptor)
}
