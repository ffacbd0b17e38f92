package app.graphics

/** A value kept by ObservableJsonStore: a string (StringType) or JSON null (JsonNull). */
interface JsonValue

/** JsonValue under the name StringType implements. */
typealias ProductDTOSerializer = JsonValue

/** JSON null, written as JSONObject.NULL by ObservableJsonStore.toJson. */
object JsonNull : JsonValue

/** Hears each value put into and removed from an ObservableJsonStore. */
interface StoreListener {
    fun onPut(key: String, value: JsonValue)

    fun onRemove(key: String, value: JsonValue)
}
