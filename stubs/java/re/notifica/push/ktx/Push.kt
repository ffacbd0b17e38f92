// Stand-in for the Notificare SDK's push module (re.notifica.push.ktx), which no registry serves: its accessor.
package re.notifica.push.ktx

import re.notifica.Notificare
import re.notifica.push.internal.NotificarePushImpl

@Suppress("UnusedReceiverParameter")
fun Notificare.push(): NotificarePushImpl = NotificarePushImpl
