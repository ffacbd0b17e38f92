/*
 * Serializable log entry: timestamp goes through DateSerializer as RFC 3339 text, severity and
 * resource nest other model types, and sourceLocation may be left out.
 */
package app.gclog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
@SerialName("nl.evtavo.gcloggingclient.data.googlecloudlogging.models.GcLogEntry")
data class GcLogEntry(
    val logName: String,
    @Serializable(with = DateSerializer::class)
    val timestamp: Date,
    val labels: Map<String, String>,
    val severity: LogSeverity,
    val sourceLocation: LogEntrySourceLocation? = null,
    val textPayload: String,
    val resource: MonitoredResource
)
