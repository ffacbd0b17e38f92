/*
 * Reads and writes the outer response object, which holds only the message key. Parsing the nested
 * object is handed to the Message adapter that Moshi supplies. Other keys are skipped, and a
 * missing or null message fails the parse.
 */
package re.notifica.iam.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InAppMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessageResponse>() {
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InAppMessageResponse").append(')')
  }

  /**
   * Index 0 here is what selectName returns for the message key; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<InAppMessageResponse.Message> =
      moshi.adapter(InAppMessageResponse.Message::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): InAppMessageResponse {
    var message: InAppMessageResponse.Message? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object has been read, so message may sit anywhere among
    // other keys, and a repeated key keeps its last value.
    return InAppMessageResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InAppMessageResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
