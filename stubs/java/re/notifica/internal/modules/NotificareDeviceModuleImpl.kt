// Stand-in for the Notificare SDK (re.notifica.internal.modules), which no registry serves: the device module.
// The device registration is kept in memory; registering again replaces the user on it.
package re.notifica.internal.modules

import java.util.UUID

object NotificareDeviceModuleImpl {
    data class Device(val id: String, val userId: String?, val userName: String?)

    @Volatile
    var currentDevice: Device? = null
        private set

    /** Registers the device for a user, or as anonymous when [userId] is null. */
    @Suppress("RedundantSuspendModifier")
    suspend fun register(userId: String?, userName: String?) {
        val id = currentDevice?.id ?: UUID.randomUUID().toString()
        currentDevice = Device(id, userId, userName)
    }
}

/** The module itself, as the code reads it. */
val NotificareDeviceModuleImpl.INSTANCE: NotificareDeviceModuleImpl
    get() = this
