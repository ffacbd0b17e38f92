package app.sync

import X.g3_2

/**
 * Delegates to runner.c(); its exceptions reach the caller unchanged.
 */
class SyncJob(private val runner: g3_2) {
    suspend operator fun invoke() {
        runner.c()
    }
}
