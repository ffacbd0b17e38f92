package app.actions

import K.H_2
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class RefreshJob(private val dataSource: PagerState) {
    /**
     * Makes the same call as PollingJob, including the 0 argument.
     */
    suspend operator fun CoroutineScope.invoke() {
        H_2.s(dataSource, 0)
    }
}
