/*
 * Writes and reads AppConfigPreferences as a one-element structure whose only element,
 * serviceConfigs, goes through the lazily built list serializer from the companion object.
 * serialize opens a structure, writes the list at index 0 and closes it. deserialize loops over
 * the element indices the decoder reports, records each seen index in a bit mask, and rejects a
 * result that lacks the list. Both paths call beginStructure before and endStructure after their
 * element calls.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object AppConfigPreferencesSerializer : GeneratedSerializer<AppConfigPreferences> {
  /**
   * The order of addElement calls fixes the indices that serialize and deserialize use, so
   * serviceConfigs is index 0, and false marks it as not optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.app.data.data_store.model.AppConfigPreferences", this, 1).apply {
    addElement("serviceConfigs", false)
  }

  override fun serialize(encoder: Encoder, `value`: AppConfigPreferences) {
    val serialDesc = descriptor
    // Encoder -> output
    val output = encoder.beginStructure(serialDesc)
    output.encodeSerializableElement(serialDesc, 0,
        AppConfigPreferences.childSerializers[0].value as KSerializer<List<LocalServiceConfig>>, value.serviceConfigs)
    output.endStructure(serialDesc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AppConfigPreferences.childSerializers[0].value)

  override fun deserialize(decoder: Decoder): AppConfigPreferences {
    val serialDesc = descriptor
    // Decoder -> input
    val input = decoder.beginStructure(serialDesc)
    var bitMask0 = 0
    var local0: List<LocalServiceConfig>? = null
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        DECODE_DONE -> {
          break@loop
        }
        0 -> {
          // Passing the previous local0 gives the decoder the value already read if the element
          // appears again.
          local0 = input.decodeSerializableElement(serialDesc, 0,
              AppConfigPreferences.childSerializers[0].value as KSerializer<List<LocalServiceConfig>>, local0)
          bitMask0 = bitMask0 or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    // With one field the required mask is 0b1; input without serviceConfigs leaves bitMask0 at 0,
    // so 0b1 != 0 and the missing-field exception is thrown before the !! below could fail.
    if (0b1 != bitMask0 and 0b1) throwMissingFieldException(bitMask0, 0b1, serialDesc)
    return AppConfigPreferences(local0!!)
  }
}
