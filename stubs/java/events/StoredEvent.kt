// Stand-in for the Notificare SDK, which no registry serves: an event as its local store keeps it,
// the data as a JSON string.
package events

data class StoredEvent(
    val type: String,
    val timestamp: Long,
    val deviceId: String?,
    val sessionId: String?,
    val notificationId: String?,
    val userId: String?,
    val data: String?,
)
