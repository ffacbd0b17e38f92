// Stand-in for the Notificare SDK's in-app messages (re.notifica.iam.models), which no registry serves: one
// in-app message.
package re.notifica.iam.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificareInAppMessage(val id: String, val name: String) : Parcelable
