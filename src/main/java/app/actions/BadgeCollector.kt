package app.actions

import androidx.lifecycle.asFlow
import app.charging.ui.PlaceFlowCollector
import re.notifica.inbox.internal.NotificareInboxImpl

/**
 * This suspends until cancelled because the badge flow never completes, so launch it in its own
 * coroutine.
 */
class BadgeCollector (private val owner: HomeContainerViewModel) {
    suspend operator fun invoke() {
        NotificareInboxImpl.observableBadge.asFlow()
            .collect(PlaceFlowCollector(3, owner))
    }
}
