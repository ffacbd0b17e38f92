// Stand-in for the Notificare SDK's stored event row, which the tree only names: one value per
// column that DatabaseQueryTask reads.
package evententity

data class EntryTask(
    val id: Int,
    val type: String,
    val timestamp: Long,
    val deviceId: String,
    val sessionId: String?,
    val notificationId: String?,
    val userId: String?,
    val data: String?,
    val ttl: Int,
    val retries: Int,
)
