/*
 * Converts BiometricCredentials to and from a two-element structure of strings, with email at
 * index 0 and password at index 1. serialize writes both strings in that fixed order. deserialize
 * accepts them in whatever order the decoder yields, tracks which arrived in a two-bit mask, and
 * refuses to build the object unless both did. The descriptor's element order therefore fixes the
 * indices used in both directions.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object BiometricCredentialsSerializer : GeneratedSerializer<BiometricCredentials> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.app.data.data_store.model.BiometricCredentials", this, 2).apply {
    addElement("email", false)
    addElement("password", false)
  }

  override fun serialize(encoder: Encoder, `value`: BiometricCredentials) {
    val serialDesc = descriptor
    // Encoder -> output
    val output = encoder.beginStructure(serialDesc)
    output.encodeStringElement(serialDesc, 0, value.email)
    output.encodeStringElement(serialDesc, 1, value.password)
    output.endStructure(serialDesc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): BiometricCredentials {
    val serialDesc = descriptor
    // Decoder -> input
    val input = decoder.beginStructure(serialDesc)
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    loop@ while (true) {
      // Indices outside 0 and 1 are rejected rather than skipped, so input carrying an extra
      // element fails here.
      when (val index = input.decodeElementIndex(serialDesc)) {
        DECODE_DONE -> {
          break@loop
        }
        0 -> {
          local0 = input.decodeStringElement(serialDesc, 0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeStringElement(serialDesc, 1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    // Email sets bit 0x1 and password sets 0x2; if only email arrived, bitMask0 is 0b01, which
    // differs from 0b11, so the exception reports the missing field.
    if (0b11 != bitMask0 and 0b11) throwMissingFieldException(bitMask0, 0b11, serialDesc)
    // The !! cannot fail here, because the mask check above has already thrown when either string
    // was absent.
    return BiometricCredentials(local0!!, local1!!)
  }
}
