/*
 * Converts BiometricLoginPreferences to and from a structure with one optional element,
 * biometricLoginRequest, whose value is handled by CiphertextWrapperSerializer. Because the
 * element is optional, a null value may be left out on write and an absent element decodes to
 * null. For that reason deserialize makes no missing-field check.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BiometricLoginPreferencesSerializer : GeneratedSerializer<BiometricLoginPreferences> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.app.data.data_store.model.BiometricLoginPreferences", this, 1).apply {
    // Passing true marks the element optional, which is what lets deserialize finish without it.
    addElement("biometricLoginRequest", true)
  }

  override fun serialize(encoder: Encoder, `value`: BiometricLoginPreferences) {
    val serialDesc = descriptor
    // Encoder -> output
    val output = encoder.beginStructure(serialDesc)
    // A null request is skipped unless the encoder is set to write defaults; with defaults off and
    // a null request, the structure is written empty.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || value.biometricLoginRequest != null) {
      output.encodeNullableSerializableElement(serialDesc, 0, CiphertextWrapperSerializer, value.biometricLoginRequest)
    }
    output.endStructure(serialDesc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CiphertextWrapperSerializer.nullable)

  override fun deserialize(decoder: Decoder): BiometricLoginPreferences {
    val serialDesc = descriptor
    // Decoder -> input
    val input = decoder.beginStructure(serialDesc)
    var bitMask0 = 0
    var local0: EncryptedPayload? = null
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        DECODE_DONE -> {
          break@loop
        }
        0 -> {
          // The nullable variant lets an explicit null in the input decode to null instead of
          // failing inside CiphertextWrapperSerializer.
          local0 = input.decodeNullableSerializableElement(serialDesc, 0,
              CiphertextWrapperSerializer, local0)
          bitMask0 = bitMask0 or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    // When the input has no element 0, local0 keeps its initial null and the result holds no
    // request.
    return BiometricLoginPreferences(local0)
  }
}
