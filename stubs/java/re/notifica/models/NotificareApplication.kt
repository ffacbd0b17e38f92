// Stand-in for the Notificare SDK (re.notifica.models), which no registry serves: the app as the service knows it.
package re.notifica.models

data class NotificareApplication(val id: String, val name: String)
