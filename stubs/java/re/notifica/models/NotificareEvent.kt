// Stand-in for the Notificare SDK (re.notifica.models), which no registry serves: one logged event.
package re.notifica.models

data class NotificareEvent(
    val type: String,
    val timestamp: Long,
    val deviceId: String?,
    val sessionId: String?,
    val notificationId: String?,
    val userId: String?,
    val data: Map<String, Any?>?,
) {
    companion object {
        /** The adapter that an event's data is read and written with as JSON. */
        val h: Lazy<com.squareup.moshi.JsonAdapter<Any>> = lazy { app.json.JsonProvider.get().adapterFor(Any::class.java) }
    }
}
