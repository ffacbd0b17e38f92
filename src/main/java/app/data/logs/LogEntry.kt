/*
 * Maps one stored log message to a Room table named "Log". Each row holds the message with its
 * tag, its priority, an optional source file, line and function, a session id and the time it was
 * created.
 */
package app.data.logs

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "Log")
data class LogEntry(
    @JvmField
    @PrimaryKey(autoGenerate = true) val id: Int,
    @JvmField
    val message: String,
    @JvmField
    val tag: String?,
    @JvmField
    val priority: Int,
    @JvmField
    val sourceLocationFile: String?,
    @JvmField
    val sourceLocationLine: Int?,
    @JvmField
    val sourceLocationFunction: String?,
    @JvmField
    val sessionId: String?,
    @JvmField
    val created: Date,
)
