/*
 * Converts AchievementDTO to and from a structured form with six snake_case keys, where
 * start_event and complete_event may hold null. serialize writes every element by index in
 * descriptor order. deserialize reads whatever indices the decoder reports into nullable locals,
 * then builds the object once the decoder signals the end. The index literals in both methods must
 * match the element order declared in descriptor. The suppression lets the file reference library
 * declarations that Kotlin visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object AchievementDtoSerializer : KSerializer<AchievementDTO> {
    private val stringSerializer = String.Companion.serializer()
    /**
     * Element order sets the indices used below: id 0, name 1, translation_key 2, start_event 3,
     * complete_event 4, progress 5. Reordering these lines without changing the index literals
     * would send values to the wrong keys.
     */
    override val descriptor =
        buildClassSerialDescriptor("nl.qualadex.one.data.network.models.user.AchievementDTO") {
            element("id", stringSerializer.descriptor)
            element("name", stringSerializer.descriptor)
            element("translation_key", stringSerializer.descriptor)
            // Nullable but not optional. serialize always emits this key, writing null when there
            // is no value. deserialize tolerates a missing key and leaves the property null.
            element("start_event", stringSerializer.descriptor.nullable)
            element("complete_event", stringSerializer.descriptor.nullable)
            element("progress", stringSerializer.descriptor)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: AchievementDTO) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.name)
            encodeStringElement(descriptor, 2, value.translationKey)
            encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.startEvent)
            encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.completeEvent)
            encodeStringElement(descriptor, 5, value.progress)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): AchievementDTO {
        // decodeStructure opens the structure, runs the block, ends the structure and returns the
        // AchievementDTO built at the end of the block.
        return decoder.decodeStructure(descriptor) {
            // Locals start null so a key that never arrived can be detected later. A repeated key
            // overwrites the earlier value.
            var id: String? = null
            var name: String? = null
            var translationKey: String? = null
            var startEvent: String? = null
            var completeEvent: String? = null
            var progress: String? = null
            // Keys may arrive in any order. decodeElementIndex maps each key to its descriptor
            // index until it returns DECODE_DONE, and any other index throws
            // UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> name = decodeStringElement(descriptor, 1)
                    2 -> translationKey = decodeStringElement(descriptor, 2)
                    // The current local is passed as the previous value, so a repeated start_event
                    // key gives the decoder the earlier result.
                    3 -> startEvent = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        stringSerializer,
                        startEvent
                    )
                    4 -> completeEvent = decodeNullableSerializableElement(
                        descriptor,
                        4,
                        stringSerializer,
                        completeEvent
                    )
                    5 -> progress = decodeStringElement(descriptor, 5)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // Named arguments are checked in the order written. For example, input holding only id
            // and name fails with translation_key before progress is examined. The two event
            // fields fall back to null.
            AchievementDTO(
                id = id ?: throw MissingFieldException("id", descriptor.serialName),
                name = name ?: throw MissingFieldException("name", descriptor.serialName),
                translationKey = translationKey
                    ?: throw MissingFieldException("translation_key", descriptor.serialName),
                startEvent = startEvent,
                completeEvent = completeEvent,
                progress = progress ?: throw MissingFieldException("progress", descriptor.serialName),
            )
        }
    }
}
