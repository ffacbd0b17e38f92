package app.ui

/**
 * Suspending wrapper whose only step is markAllInboxItemsAsRead.
 */
suspend fun syncInboxCoroutine() {
    markAllInboxItemsAsRead()
}
