/*
 * Logs an in-app message view event carrying only the message id. It uses the same internal events
 * module cast as the action logger, and must be invoked from a coroutine.
 */
package app.inappmessage

import re.notifica.NotificareInternalEventsModule
import re.notifica.iam.models.NotificareInAppMessage
import re.notifica.internal.modules.NotificareEventsModuleImpl

internal class LogInAppMessageView(private val message: NotificareInAppMessage) {

    companion object {
        private const val NAME: String = "re.notifica.event.inappmessage.View"
    }

    suspend operator fun invoke() {
        val events = NotificareEventsModuleImpl as NotificareInternalEventsModule
        events.log(
            NAME,
            mapOf(
                "message" to message.id,
            )
        )
    }
}
