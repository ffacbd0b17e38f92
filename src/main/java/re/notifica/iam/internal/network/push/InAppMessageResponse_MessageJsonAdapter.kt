/*
 * Converts the message object between JSON and InAppMessageResponse.Message, using one Moshi
 * adapter per field type, each fetched once at construction. fromJson gathers each field into a
 * local variable and records in a bit mask which defaulted fields arrived. It then builds the
 * object in one of two ways. If both context and delaySeconds were present, it calls the plain
 * constructor. If either was absent, it calls Kotlin's synthetic defaults constructor, so the
 * declared defaults apply. toJson writes the fields back in declaration order.
 */
package re.notifica.iam.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InAppMessageResponse_MessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<InAppMessageResponse.Message>() {
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("InAppMessageResponse.Message").append(')')
  }

  /**
   * Positions in this list are the indexes that selectName returns in fromJson, so their order
   * must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "type", "context",
      "title", "message", "image", "landscapeImage", "delaySeconds", "primaryAction",
      "secondaryAction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "context")

  /**
   * Shared by title, message, image and landscapeImage; a JSON null is kept as null rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "delaySeconds")

  /**
   * Serves both primaryAction and secondaryAction.
   */
  private val nullableActionAdapter: JsonAdapter<InAppMessageResponse.Message.Action?> =
      moshi.adapter(InAppMessageResponse.Message.Action::class.java, emptySet(), "primaryAction")

  /**
   * Caches the reflective lookup of the defaults constructor. If two first calls race, each looks
   * it up and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<InAppMessageResponse.Message>? = null

  public override fun fromJson(reader: JsonReader): InAppMessageResponse.Message {
    var messageId: String? = null
    var name: String? = null
    var type: String? = null
    var context: List<String>? = null
    var title: String? = null
    var message: String? = null
    var image: String? = null
    var landscapeImage: String? = null
    // The starting 0 is only a placeholder. When the key is absent, bit 8 of mask0 stays set and
    // the constructor substitutes the declared default.
    var delaySeconds: Int? = 0
    var primaryAction: InAppMessageResponse.Message.Action? = null
    var secondaryAction: InAppMessageResponse.Message.Action? = null
    // Starts with every bit set; a set bit at a parameter's position tells the defaults
    // constructor to use that parameter's default. Only bit 3 (context) and bit 8 (delaySeconds)
    // are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field throws here on an explicit JSON null, and after endObject if the key
        // never appeared.
        0 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id",
            "_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> {
          context = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
              "context", reader)
          // 0x8 is bit 3, the position of context among the constructor parameters.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> message = nullableStringAdapter.fromJson(reader)
        6 -> image = nullableStringAdapter.fromJson(reader)
        7 -> landscapeImage = nullableStringAdapter.fromJson(reader)
        8 -> {
          delaySeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delaySeconds",
              "delaySeconds", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> primaryAction = nullableActionAdapter.fromJson(reader)
        10 -> secondaryAction = nullableActionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaulted fields were read, since -1 with bits 3 and 8 cleared is 0xfffffef7. If only
    // delaySeconds arrived, mask0 is 0xfffffeff and bit 3 is still set, so the else branch runs
    // and context becomes an empty list. The cast of context below holds because bit 3 is cleared
    // only after a non-null list was assigned.
    if (mask0 == 0xfffffef7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InAppMessageResponse.Message(
          _id = messageId ?: throw Util.missingProperty("_id", "_id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          context = context as List<String>,
          title = title,
          message = message,
          image = image,
          landscapeImage = landscapeImage,
          delaySeconds = delaySeconds!!,
          primaryAction = primaryAction,
          secondaryAction = secondaryAction
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InAppMessageResponse.Message> = this.constructorRef ?:
          InAppMessageResponse.Message::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          InAppMessageResponse.Message.Action::class.java,
          InAppMessageResponse.Message.Action::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0, then null for the constructor
      // marker parameter. A missing required field still throws before the call.
      return localConstructor.newInstance(
          messageId ?: throw Util.missingProperty("_id", "_id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          context,
          title,
          message,
          image,
          landscapeImage,
          delaySeconds,
          primaryAction,
          secondaryAction,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: InAppMessageResponse.Message?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written under the same JSON name that fromJson reads, so the output parses
    // back into an equal object.
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_._id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("context")
    listOfStringAdapter.toJson(writer, value_.context)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("landscapeImage")
    nullableStringAdapter.toJson(writer, value_.landscapeImage)
    writer.name("delaySeconds")
    intAdapter.toJson(writer, value_.delaySeconds)
    writer.name("primaryAction")
    nullableActionAdapter.toJson(writer, value_.primaryAction)
    writer.name("secondaryAction")
    nullableActionAdapter.toJson(writer, value_.secondaryAction)
    writer.endObject()
  }
}
