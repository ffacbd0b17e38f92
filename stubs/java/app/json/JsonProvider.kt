// Stand-in for the Notificare SDK's Moshi holder, which the tree only names: the inbox adapters
// write a notification as JSON through it, and the inbox's reads turn it back. It hands on to
// Moshi, with an adapter for the stand-in's notification (its fields, the time as epoch
// milliseconds), as the SDK registers adapters for its models.
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import re.notifica.models.NotificareNotification
import java.util.Date

class JsonProvider private constructor(private val moshi: Moshi) {
    fun <T> adapterFor(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    private object NotificationAdapter : JsonAdapter<NotificareNotification>() {
        override fun toJson(writer: JsonWriter, value: NotificareNotification?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("id").value(value.id).name("type").value(value.type).name("time").value(value.time.time)
            writer.name("title").value(value.title).name("subtitle").value(value.subtitle).name("message").value(value.message)
            writer.name("content").beginArray()
            value.content.forEach { writer.beginObject().name("type").value(it.type).name("data").jsonValue(it.data).endObject() }
            writer.endArray()
            writer.name("actions").beginArray()
            value.actions.forEach { writer.beginObject().name("type").value(it.type).name("label").value(it.label).name("target").value(it.target).endObject() }
            writer.endArray()
            writer.name("extra").jsonValue(value.extra)
            writer.endObject()
        }

        override fun fromJson(reader: JsonReader): NotificareNotification? {
            val json = reader.readJsonValue() as? Map<*, *> ?: return null
            fun Map<*, *>.text(name: String) = get(name) as String?
            fun list(name: String) = (json[name] as List<*>?).orEmpty().map { it as Map<*, *> }
            return NotificareNotification(
                json.text("id")!!,
                json.text("type")!!,
                Date((json["time"] as Number).toLong()),
                json.text("title"),
                json.text("subtitle"),
                json.text("message")!!,
                list("content").map { NotificareNotification.Content(it.text("type")!!, it["data"]) },
                list("actions").map { NotificareNotification.Action(it.text("type")!!, it.text("label")!!, it.text("target")) },
                (json["extra"] as Map<*, *>?).orEmpty().entries.associate { (key, value) -> key as String to value as String },
            )
        }
    }

    companion object {
        private val instance = JsonProvider(Moshi.Builder().add(NotificareNotification::class.java, NotificationAdapter).build())

        @JvmStatic
        fun get(): JsonProvider = instance
    }
}
