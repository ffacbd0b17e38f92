/*
 * Supplies two kinds of content for saved locations, picked by variant. Variant 0 is row content:
 * when either the favourite list or the other-locations list in the UI state has items, it calls
 * T2_2.j. That call gets a cached ActionLambda(viewModel, 2) and LabelButtonContent variant 0 with
 * a label id chosen by edit mode. With both lists empty it adds nothing. Any other variant is list
 * item content that shows the favourite count out of 3 through AppUtils.InfoText, spread to the
 * parent's full width.
 */
package app.charging.ui

import X.T2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.AppUtils
import a0.*

class LocationListContent(val viewModel: SavedLocationsViewModel, val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as a0.l_2
                val changed = (p3 as Number).toInt()
                // This is the same flag test as in LabelButtonContent: only bit 0x10 set with bit
                // 0x01 clear lets B() decide whether R() runs.
                if ((changed and 0x11) == 0x10 && (composer as a0.q).B()) {
                    composer.R()
                } else {
                    // Each list comes from a separate getUiState() call; no favourites and one
                    // other location still produce the button.
                    if (!viewModel.getUiState().favoriteLocations.isEmpty() || !viewModel.getUiState().otherLocations.isEmpty()) {
                        // Button label resource depends on the edit mode
                        val id = if (viewModel.getUiState().isEditable) 2131951706 else 2131951707
                        val composerImpl = composer as a0.q
                        composerImpl.X(5004770)
                        val invalid = composerImpl.i(viewModel)
                        var onClick = composerImpl.L()
                        if (invalid || onClick === a0.k.a) {
                            // ActionLambda is rebuilt only when i(viewModel) is true or L()
                            // returned a0.k.a.
                            onClick = ActionLambda(viewModel, 2)
                            composerImpl.i0(onClick)
                        }
                        val onClickAction = onClick as F9.a_2
                        composerImpl.p(false)
                        T2_2.j(
                            onClickAction as () -> Unit, null, false, null, null, null,
                            i0.d_2.e(-320560756, LabelButtonContent(id, 0), composerImpl) as (RowScope, Composer, Int) -> Unit,
                            composerImpl, 805306368, 510,
                        )
                    }
                }
                return Unit
            }
            else -> {
                val column = p1 as LazyItemScope
                val composer = p2 as a0.l_2
                val mask = (p3 as Number).toInt()
                // When both 0x6 bits are clear, 4 or 2 is added depending on g(column). Mask 0
                // with g false gives 0x2, which fails the 0x12 test below, so the text is built.
                val paddedMask = if ((mask and 0x6) == 0) mask or (if ((composer as a0.q).g(column)) 4 else 2) else mask
                // Only a value of 0x12 under mask 0x13 reaches B(): for example, mask 0x10 with g
                // false pads to 0x12.
                if ((paddedMask and 0x13) == 0x12 && (composer as a0.q).B()) {
                    composer.R()
                } else {
                    // With two favourites this is the result of L, a space and "2/3"; the 3 is
                    // fixed text and is not read from the state.
                    val text =
                        io.sentry.config.a_2.L(composer, 2131952575) + " " +
                                viewModel.getUiState().favoriteLocations.size +
                                "/3"

                    val modifier =
                        with(column) { Modifier.fillParentMaxWidth() }
                    AppUtils.InfoText(
                        text,
                        modifier,
                        composer,
                        0,
                    )
                }
                return Unit
            }
        }
    }
}
