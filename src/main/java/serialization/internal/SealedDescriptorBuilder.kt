/*
 * Builds a sealed class descriptor in two levels, so the subclass elements sit inside the "value"
 * element and not beside "type". The outer call with id 0 creates a second instance with id 1 as
 * the builder of the contextual value descriptor. That second instance runs when the value
 * descriptor is built.
 */
package serialization.internal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Fills the descriptor of a sealed class serializer: [id] 0 adds the "type" and "value" elements,
 * any other [id] adds one element per subclass serializer.
 */
@OptIn(InternalSerializationApi::class)
public class SealedDescriptorBuilder(
    public val serializer: SealedClassSerializer<*>,
    public val id: Int
) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (id) {
            0 -> {
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        builder = SealedDescriptorBuilder(serializer, 1)
                    )
                )
            }
            else -> {
                // Elements follow the map's iteration order, each named by its key; an empty map
                // leaves the value descriptor with no elements.
                for ((name, child) in serializer.subclassSerializers) {
                    builder.element(name, child.descriptor)
                }
            }
        }
    }
}
