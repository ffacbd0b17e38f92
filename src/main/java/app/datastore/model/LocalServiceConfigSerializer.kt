/*
 * Converts LocalServiceConfig to and from a five-element structure ordered service, type, mode,
 * zoomLevel, iconScale, and serves as the element serializer for the list in AppConfigPreferences.
 * serialize writes each element in that order with primitive encoder calls, using a nullable
 * string serializer for type. deserialize reads the elements in any order into locals, sets one
 * mask bit per element, and throws unless all five were seen. Every element is required, including
 * the nullable type, so a null type must appear explicitly.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object LocalServiceConfigSerializer : GeneratedSerializer<LocalServiceConfig  > {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.example.app.data.data_store.model.LocalServiceConfig",
      this, 5).apply {
    addElement("service", false)
    // false makes type required even though its Kotlin type is nullable; null is an accepted
    // value, but an absent element is not.
    addElement("type", false)
    addElement("mode", false)
    addElement("zoomLevel", false)
    addElement("iconScale", false)
  }

  override fun serialize(encoder: Encoder, `value`: LocalServiceConfig  ) {
    val serialDesc = descriptor
    // Encoder -> output
    val output = encoder.beginStructure(serialDesc)
    output.encodeStringElement(serialDesc, 0, value.service)
    output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.type)
    output.encodeStringElement(serialDesc, 2, value.mode)
    output.encodeFloatElement(serialDesc, 3, value.zoomLevel)
    output.encodeFloatElement(serialDesc, 4, value.iconScale)
    output.endStructure(serialDesc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer().nullable, String.serializer(), Float.serializer(), Float.serializer())

  override fun deserialize(decoder: Decoder): LocalServiceConfig   {
    val serialDesc = descriptor
    // Decoder -> input
    val input = decoder.beginStructure(serialDesc)
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    // The floats start at 0f only so they are initialized; the mask check ensures decoded values
    // replaced them before construction.
    var local3: Float = 0f
    var local4: Float = 0f
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        DECODE_DONE -> {
          break@loop
        }
        0 -> {
          local0 = input.decodeStringElement(serialDesc, 0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), local1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          local2 = input.decodeStringElement(serialDesc, 2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          local3 = input.decodeFloatElement(serialDesc, 3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          local4 = input.decodeFloatElement(serialDesc, 4)
          bitMask0 = bitMask0 or 0x10
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    // Each element owns one bit: 0x1 service, 0x2 type, 0x4 mode, 0x8 zoomLevel, 0x10 iconScale;
    // input missing iconScale gives 0b01111, which fails against 0b11111.
    if (0b11111 != bitMask0 and 0b11111) throwMissingFieldException(bitMask0, 0b11111, serialDesc)
    // local1 is passed without !! because a decoded null type is accepted; the other two strings
    // are non-null once the mask check has passed.
    return LocalServiceConfig(local0!!, local1, local2!!, local3, local4)
  }
}
