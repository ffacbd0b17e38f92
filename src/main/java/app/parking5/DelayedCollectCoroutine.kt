package app.parking5

import X.g3_2
import kotlinx.coroutines.CoroutineScope

class DelayedCollectCoroutine(
    private val sheetState: g3_2,
) {
    /**
     * Delegates entirely to the sheet state's c(); nothing else runs here.
     */
    suspend fun run(scope: CoroutineScope) {
        sheetState.c()
    }
}
