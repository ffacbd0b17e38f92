// Stand-in for the Notificare SDK's inbox (re.notifica.inbox.ktx), which no registry serves: its accessor.
package re.notifica.inbox.ktx

import re.notifica.Notificare
import re.notifica.inbox.internal.NotificareInboxImpl

@Suppress("UnusedReceiverParameter")
fun Notificare.inbox(): NotificareInboxImpl = NotificareInboxImpl
