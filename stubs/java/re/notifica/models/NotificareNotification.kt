// Stand-in for the Notificare SDK (re.notifica.models), which no registry serves: a notification that was sent to
// the device, with its content and actions.
package re.notifica.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date

@Parcelize
data class NotificareNotification(
    val id: String,
    val type: String,
    val time: Date,
    val title: String?,
    val subtitle: String?,
    val message: String,
    val content: List<Content> = emptyList(),
    val actions: List<Action> = emptyList(),
    val extra: Map<String, String> = emptyMap(),
) : Parcelable {
    @Parcelize
    data class Content(val type: String, val data: @RawValue Any?) : Parcelable

    @Parcelize
    data class Action(val type: String, val label: String, val target: String?) : Parcelable
}
