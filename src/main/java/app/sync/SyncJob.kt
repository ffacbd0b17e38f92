/*
 * Suspends while making one call, c(), on the wrapped SheetState.
 */
package app.sync

import androidx.compose.material3.SheetState

class SyncJob(private val runner: SheetState) {
    suspend operator fun invoke() {
        runner.c()
    }
}
