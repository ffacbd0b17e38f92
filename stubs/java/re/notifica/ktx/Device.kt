// Stand-in for the Notificare SDK (re.notifica.ktx), which no registry serves: the device module's accessor.
package re.notifica.ktx

import re.notifica.Notificare
import re.notifica.internal.modules.NotificareDeviceModuleImpl

@Suppress("UnusedReceiverParameter")
fun Notificare.device(): NotificareDeviceModuleImpl = NotificareDeviceModuleImpl
