/*
 * Optional source position of a log entry; each field defaults to null, so any of them may be
 * absent.
 */
package app.gclog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.evtavo.gcloggingclient.data.googlecloudlogging.models.LogEntrySourceLocation")
data class LogEntrySourceLocation(
    val file: String?=null,
    val line: Int?=null,
    val function: String?=null
)
