// Stand-in for the Notificare SDK's geo module (re.notifica.geo.models), which no registry serves: a monitored
// region.
package re.notifica.geo.models

data class NotificareRegion(val id: String, val name: String)
