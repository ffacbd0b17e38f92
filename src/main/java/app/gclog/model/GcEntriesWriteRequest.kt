/*
 * Request body that groups a batch of log entries so they serialize as one list.
 */
package app.gclog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.evtavo.gcloggingclient.data.googlecloudlogging.models.GcEntriesWriteRequest")
data class GcEntriesWriteRequest(
    val entries: List<GcLogEntry>
)
