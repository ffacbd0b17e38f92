// Stand-in for the Notificare SDK's inbox (re.notifica.inbox.models), which no registry serves: one inbox entry.
package re.notifica.inbox.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import re.notifica.models.NotificareNotification
import java.util.Date

@Parcelize
data class NotificareInboxItem(
    val id: String,
    val notification: NotificareNotification,
    val time: Date,
    val opened: Boolean,
    val expires: Date?,
) : Parcelable
