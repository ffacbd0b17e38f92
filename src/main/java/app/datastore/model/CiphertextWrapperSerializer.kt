/*
 * Converts EncryptedPayload to and from a two-element structure of byte arrays, with ciphertext at
 * index 0 and iv at index 1; BiometricLoginPreferencesSerializer uses it for its optional element.
 * serialize writes both arrays in order with one shared ByteArraySerializer. deserialize collects
 * them in any order, marks each in a two-bit mask and throws if either is missing. The written
 * element names come from the descriptor, not from the property names, so the iv property is
 * written under initializationVector.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object CiphertextWrapperSerializer : GeneratedSerializer<EncryptedPayload> {
  /**
   * Name-based formats such as JSON key on these element names, so changing them changes the
   * written shape even though the Kotlin type stays EncryptedPayload.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.app.data.data_store.model.CiphertextWrapper", this, 2).apply {
    addElement("ciphertext", false)
    addElement("initializationVector", false)
  }

  override fun serialize(encoder: Encoder, `value`: EncryptedPayload) {
    val serialDesc = descriptor
    // Encoder -> output
    val output = encoder.beginStructure(serialDesc)
    val target = ByteArraySerializer()
    output.encodeSerializableElement(serialDesc, 0, target, value.ciphertext)
    output.encodeSerializableElement(serialDesc, 1, target, value.iv)
    output.endStructure(serialDesc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      ByteArraySerializer(), ByteArraySerializer())

  override fun deserialize(decoder: Decoder): EncryptedPayload {
    val serialDesc = descriptor
    // Decoder -> input
    val input = decoder.beginStructure(serialDesc)
    var bitMask0 = 0
    var local0: ByteArray? = null
    var local1: ByteArray? = null
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        DECODE_DONE -> {
          break@loop
        }
        0 -> {
          local0 = input.decodeSerializableElement(serialDesc, 0, ByteArraySerializer(), local0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeSerializableElement(serialDesc, 1, ByteArraySerializer(), local1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    // Input holding only ciphertext leaves bitMask0 at 0b01; since 0b11 != 0b01, decoding fails
    // instead of building a payload without an iv.
    if (0b11 != bitMask0 and 0b11) throwMissingFieldException(bitMask0, 0b11, serialDesc)
    return EncryptedPayload(local0!!, local1!!)
  }
}
