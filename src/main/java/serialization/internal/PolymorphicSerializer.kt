/*
 * Supplies the serializer that DispatchLambda uses for interfaces with no serializer of their own.
 * Encoding and decoding come from AbstractPolymorphicSerializer; this class adds only baseClass
 * and a descriptor. That descriptor has a String "type" element and a contextual "value" element
 * named after the base class's simple name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization.internal

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * Polymorphic serializer for subclasses of [baseClass].
 * Its descriptor is built lazily on first access.
 */
@OptIn(InternalSerializationApi::class)
public class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    /**
     * With PUBLICATION mode, threads racing on first access may each build a descriptor, but all
     * of them get the first one stored.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
            )
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
