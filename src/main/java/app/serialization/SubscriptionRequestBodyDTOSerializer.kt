/*
 * Encodes and decodes SubscriptionRequestBodyDTO as a structure of two required string elements,
 * location_id and location_label. The descriptor fixes the element order. serialize writes index 0
 * then index 1, and deserialize maps each decoded index back to its property. Decoding accepts the
 * elements in any order and records each one seen in a bit mask. It fails after the structure ends
 * if either bit is unset.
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
public object SubscriptionRequestBodyDTOSerializer : GeneratedSerializer<SubscriptionRequestBodyDTO> {
  /**
   * Indexes 0 and 1 used below follow the order of these addElement calls, so reordering them
   * would swap which property each index reads and writes.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nl.qualadex.one.data.network.models.chargingsubscription.SubscriptionRequestBodyDTO",
      this, 2).apply {
    this.addElement("location_id", isOptional = false)
    this.addElement("location_label", isOptional = false)
  }

  public override fun serialize(encoder: Encoder, `value`: SubscriptionRequestBodyDTO) {
    val struct = encoder.beginStructure(descriptor)
    struct.encodeStringElement(descriptor, 0, value.locationId)
    struct.encodeStringElement(descriptor, 1, value.locationLabel)
    struct.endStructure(descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer)

  public override fun deserialize(decoder: Decoder): SubscriptionRequestBodyDTO {
    val struct = decoder.beginStructure(descriptor)
    // Bit 0x1 marks location_id and bit 0x2 marks location_label. Input holding only location_id
    // leaves flags at 0x1, so the 0x3 check below throws.
    var flags = 0
    var fieldLocationId: String? = null
    var fieldLocationLabel: String? = null
    var idx: Int
    loop@ while (true) {
      // Returns -1 when no elements remain. If an index arrives twice, the later value overwrites
      // the earlier one.
      idx = struct.decodeElementIndex(descriptor)
      when(idx) {
        0 -> {
          fieldLocationId = struct.decodeStringElement(descriptor, 0)
          flags = flags or 0x1
        }
        1 -> {
          fieldLocationLabel = struct.decodeStringElement(descriptor, 1)
          flags = flags or 0x2
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(idx)
      }
    }
    struct.endStructure(descriptor)
    // Both fields are required
    if ((flags and 0x3) != 0x3) {
      throwMissingFieldException(flags, 0x3, descriptor)
    }
    // The non-null assertions hold because the mask check above guarantees both fields were
    // assigned.
    return SubscriptionRequestBodyDTO(locationId = fieldLocationId!!,
        locationLabel = fieldLocationLabel!!)
  }
}
