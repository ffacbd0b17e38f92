/*
 * Suspending entry point whose only step is a call to clearInbox.
 */
package app.ui

suspend fun fetchInboxCoroutine() {
    clearInbox()
}
