// Stand-in for the Notificare SDK's geo module (re.notifica.geo.internal), which no registry serves. No regions or
// beacons are monitored; the module only holds its listeners.
package re.notifica.geo.internal

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object NotificareGeoImpl {
    @JvmField
    val listeners = CopyOnWriteArrayList<WeakReference<Any>>()
}
