/*
 * Holds a sheet state so that run can call its suspending c method from a coroutine.
 */
package app.parking5

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

class DelayedCollectCoroutine(
    private val sheetState: SheetState,
) {
    suspend fun run(scope: CoroutineScope) {
        sheetState.c()
    }
}
