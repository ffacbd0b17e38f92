/*
 * Streams the inbox's observable badge count and copies each new value into the owner's state as
 * inboxBadgeCount.
 */
package app.actions

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.update
import re.notifica.inbox.internal.NotificareInboxImpl

class BadgeCollector (private val owner: HomeContainerViewModel) {
    suspend operator fun invoke() {
        NotificareInboxImpl.observableBadge.asFlow()
            .collect { count -> owner.state.update { it.copy(inboxBadgeCount = count) } }
    }
}
