/*
 * Suspends while animating the given pager back to page 0; invoke needs a CoroutineScope receiver.
 */
package app.actions

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class RefreshJob(private val dataSource: PagerState) {
    suspend operator fun CoroutineScope.invoke() {
        dataSource.animateScrollToPage(0)
    }
}
