/*
 * Logs an in-app message action event, with the message id and the action's raw value, through the
 * library's internal events module when invoked from a coroutine.
 */
package app.inappmessage

import re.notifica.NotificareInternalEventsModule
import re.notifica.iam.models.NotificareInAppMessage
import re.notifica.internal.modules.NotificareEventsModuleImpl

internal class LogInAppMessageAction(private val message: NotificareInAppMessage, private val action: InAppMessageActionType) {

    companion object {
        private const val NAME: String = "re.notifica.event.inappmessage.Action"
    }

    suspend operator fun invoke() {
        // The object is cast to the internal interface to reach its log call; if the cast does not
        // hold, invoke throws ClassCastException.
        val events = NotificareEventsModuleImpl as NotificareInternalEventsModule
        events.log(
            NAME,
            mapOf(
                "message" to message.id,
                "action" to action.rawValue,
            )
        )
    }
}
