/*
 * Suspending extension that performs a single poll on a SyncRunner.
 */
package app.core2

public suspend fun SyncRunner.runSuspendPoll() {
    this.poll()
}
