package app.data.logs

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * On insert, Room treats an id of 0 as unset and generates one.
 */
@Entity(tableName = "Log")
data class LogEntry(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val message: String,
    val tag: String?,
    val priority: Int,
    val sourceLocationFile: String?,
    val sourceLocationLine: Int?,
    val sourceLocationFunction: String?,
    val sessionId: String?,
    val created: Date,
)
