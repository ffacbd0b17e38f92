@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalSerializationApi::class)

package pa

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// kotlinx.serialization's plugin-side classes under their shortened names, with the members that
// the hand-written serializers call under those names.

/** A generated serializer whose members are written as a (serialize), e (deserialize), d and b. */
interface C_2<T> : GeneratedSerializer<T> {
    fun a(encoder: Encoder, value: T)

    fun e(decoder: Decoder): T

    fun d(): SerialDescriptor

    fun b(): Array<KSerializer<*>>

    override val descriptor: SerialDescriptor
        get() = d()

    override fun serialize(encoder: Encoder, value: T) = a(encoder, value)

    override fun deserialize(decoder: Decoder): T = e(decoder)

    override fun childSerializers(): Array<KSerializer<*>> = b()
}

/** The plugin's class descriptor; k adds an element. */
open class d0_2(serialName: String, generatedSerializer: GeneratedSerializer<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount) {
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}

/** The descriptor of an enum: one element per constant. */
class x_2(serialName: String, elementsCount: Int) : d0_2(serialName, null, elementsCount) {
    override val kind: SerialKind get() = SerialKind.ENUM
}

/** The enum serializer; a holds the constants. */
class y_2<T : Enum<T>>(serialName: String, @JvmField val a: Array<T>) : KSerializer<T> by EnumSerializer(serialName, a)

object b0_2 {
    /** Throws the library's missing-field exception for the required fields not seen. */
    @JvmStatic
    fun k(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Nothing {
        throwMissingFieldException(seen, goldenMask, descriptor)
        throw IllegalStateException("missing fields of ${descriptor.serialName}")
    }
}
