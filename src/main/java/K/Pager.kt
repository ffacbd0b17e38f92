// Shortened names of androidx.compose.foundation.pager, handed on to the real pager.
package K

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import m0.compose

/** rememberPagerState(initialPage, pageCount), as lowered code calls it. */
object L_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(initialPage: Int, pageCount: Function0<*>, composer: Composer, changed: Int): PagerState =
        composer.compose { rememberPagerState(initialPage, 0f, pageCount as () -> Int) }
}
