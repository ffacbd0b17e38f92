// Stand-in for the Notificare SDK (re.notifica.internal.modules), which no registry serves: the events module.
// Events are kept in memory, stamped with the registered device and user, and never uploaded.
package re.notifica.internal.modules

import re.notifica.NotificareCallback
import re.notifica.NotificareInternalEventsModule
import re.notifica.models.NotificareEvent
import java.util.concurrent.CopyOnWriteArrayList

object NotificareEventsModuleImpl : NotificareInternalEventsModule {
    private val logged = CopyOnWriteArrayList<NotificareEvent>()

    /** The events logged so far, oldest first. */
    val events: List<NotificareEvent>
        get() = logged.toList()

    override suspend fun log(event: String, data: Map<String, Any?>?) {
        record(event, data)
    }

    /** Logs an event stamped with [timestamp] (epoch milliseconds) and [deviceId] where they are given. */
    suspend fun log(event: String, data: Map<String, Any?>?, timestamp: String?, deviceId: String?) {
        record(event, data, timestamp?.toLongOrNull(), deviceId)
    }

    /** Logs an event of the app's own, and tells [callback] how that went. */
    fun logCustom(event: String, data: Map<String, Any?>?, callback: NotificareCallback<Unit>) {
        try {
            record(event, data)
        } catch (e: Exception) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(Unit)
    }

    private fun record(type: String, data: Map<String, Any?>?, timestamp: Long? = null, deviceId: String? = null) {
        val device = NotificareDeviceModuleImpl.currentDevice
        logged.add(NotificareEvent(type, timestamp ?: System.currentTimeMillis(), deviceId ?: device?.id, null, null, device?.userId, data))
    }
}

/** The module itself, as the code reads it. */
val NotificareEventsModuleImpl.INSTANCE: NotificareEventsModuleImpl
    get() = this
