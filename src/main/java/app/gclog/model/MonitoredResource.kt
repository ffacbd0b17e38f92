/*
 * Resource a log entry belongs to; type defaults to global, but @Required makes decoding fail when
 * type is missing from the input.
 */
package app.gclog.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.evtavo.gcloggingclient.data.googlecloudlogging.models.MonitoredResource")
data class MonitoredResource(
    @Required
    val type: String = "global",
    val labels: Map<String, String>
)
