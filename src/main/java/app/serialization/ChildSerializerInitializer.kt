package app.serialization

import app.zalrivan.EVConnectorSummaryDTO
import app.zalrivan.TariffDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** Builds, on first use, the list serializer of a DTO's list element, by the element's index. */
class ChildSerializerInitializer(private val id: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (id) {
        13 -> ListSerializer(EVConnectorSummaryDTO.serializer())
        14 -> ListSerializer(TariffDTO.serializer())
        else -> throw AssertionError(id)
    }
}
