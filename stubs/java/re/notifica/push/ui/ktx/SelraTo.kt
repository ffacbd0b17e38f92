// Stand-in for the Notificare SDK's push UI (re.notifica.push.ui.ktx; the code calls it selraTo), which no
// registry serves: its accessor.
package re.notifica.push.ui.ktx

import re.notifica.Notificare
import re.notifica.push.ui.NotificareSelraTo
import re.notifica.push.ui.internal.NotificareSelraToImpl

@Suppress("UnusedReceiverParameter")
fun Notificare.selraTo(): NotificareSelraTo = NotificareSelraToImpl
