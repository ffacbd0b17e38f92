/*
 * Encodes and decodes ZalriVanSubscriptionDTO as a structure of three required string elements:
 * id, location_id and location_label. The descriptor's element order fixes the indexes that both
 * directions use. serialize writes elements 0, 1 and 2 in turn, and deserialize reads them in
 * whatever order the decoder yields them. Decoding sets one bit per element seen and throws a
 * missing-field error if any of the three bits is unset when the structure ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object ZalriVanSubscriptionDTOSerializer : GeneratedSerializer<ZalriVanSubscriptionDTO> {
  /**
   * The addElement order defines indexes 0, 1 and 2 for id, location_id and location_label.
   * serialize and deserialize depend on that order matching their hard-coded indexes.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.chargingsubscription.ZalriVanSubscriptionDTO",
      this, 3).apply {
    this.addElement("id", isOptional = false)
    this.addElement("location_id", isOptional = false)
    this.addElement("location_label", isOptional = false)
  }

  public override fun serialize(encoder: Encoder, `value`: ZalriVanSubscriptionDTO) {
    val struct = encoder.beginStructure(descriptor)
    struct.encodeStringElement(descriptor, 0, value.id)
    struct.encodeStringElement(descriptor, 1, value.locationId)
    struct.encodeStringElement(descriptor, 2, value.locationLabel)
    struct.endStructure(descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer,
      StringSerializer)

  public override fun deserialize(decoder: Decoder): ZalriVanSubscriptionDTO {
    val struct = decoder.beginStructure(descriptor)
    // Bits 0x1, 0x2 and 0x4 mark id, location_id and location_label. For example, input lacking
    // location_label leaves flags at 0x3, which fails the 0x7 check.
    var flags = 0
    var fieldId: String? = null
    var fieldLocationId: String? = null
    var fieldLocationLabel: String? = null
    var idx: Int
    loop@ while (true) {
      // Returns -1 at the end of the structure. An index outside 0 to 2 raises
      // UnknownFieldException rather than being skipped.
      idx = struct.decodeElementIndex(descriptor)
      when(idx) {
        0 -> {
          fieldId = struct.decodeStringElement(descriptor, 0)
          flags = flags or 0x1
        }
        1 -> {
          fieldLocationId = struct.decodeStringElement(descriptor, 1)
          flags = flags or 0x2
        }
        2 -> {
          fieldLocationLabel = struct.decodeStringElement(descriptor, 2)
          flags = flags or 0x4
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(idx)
      }
    }
    struct.endStructure(descriptor)
    // All three fields are required
    if ((flags and 0x7) != 0x7) {
      // The expected mask 0x7 and the actual flags are passed along so the error can name which
      // elements were absent.
      throwMissingFieldException(flags, 0x7, descriptor)
    }
    // The non-null assertions cannot fail here, since reaching this line means all three bits, and
    // so all three fields, were set.
    return ZalriVanSubscriptionDTO(id = fieldId!!, locationId = fieldLocationId!!,
        locationLabel = fieldLocationLabel!!)
  }
}
