/*
 * Renders one home pager page chosen by index, and pages other than 1 to 3 produce nothing. Each
 * screen gets a buildAction result bound to pagerState with a page-specific number. Page 1 also
 * gets a buildIntentFunction result built from scope, listState, tabState and source.
 */
package app.actions

import a0.*
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.charging.ui3.AppHelpers
import app.map.MapViewModel
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope

class HomePagerContent (
    private val scope: CoroutineScope,
    private val source: PagerState,
    private val listState: MapViewModel,
    private val pagerState: MutableState<Any?>,
    private val tabState: MutableState<Any?>
) {
    @Composable
    fun apply(pager: PagerScope, page: Int) {
        // Page 0 renders nothing here.
        when (page) {
            // The numbers passed to buildAction run page 1 to 3, page 2 to 4 and page 3 to 5.
            1 -> {
                AppHelpers.NavigateToLocationScreen(
                    buildAction(pagerState, 3),
                    buildIntentFunction(scope, listState, tabState, source, 1)
                )
            }
            2 -> {
                d_2.m(
                    buildAction(pagerState, 4)
                )
            }
            3 -> {
                AppHelpers.LocationScreen(
                    buildAction(pagerState, 5)
                )
            }
        }
    }
}
