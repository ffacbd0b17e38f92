/*
 * Provides three composable lambdas, chosen by kind, that take a scope, the Composer and change
 * flags, and each one skips work when the flags allow. Kind 0 renders a list item for the error,
 * loading, count or empty state of the items held in primary. Kind 1 shows the location details
 * sheet from two view models and a close callback. Any other kind remembers a click action built
 * from an activity reference and renders content from a state and a config.
 */
package app.parking2

import androidx.compose.runtime.Composer
import app.activity.ActivityRef
import app.callbacks.DispatchLambda
import app.content.ContentConfig
import app.content.ContentState
import app.map.MapAnalyticsViewModel
import app.map.MapViewModel
import app.map.sheet.LocationDetailsSheet
import app.licenseplate.ErrorResult
import app.theme.AppColors
import app.fuel.ui.ComposeScreens
import app.ui.errors.configureFields
import app.ui2.ParcelAndComposeUtils
import app.util4.AppHelpers
import androidx.compose.foundation.layout.ColumnScope

/** Composable lambdas used by the map sheet; [kind] selects which one runs. */
class MapSheetLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips when bit 0x10 is set, bit 0x1 is clear and the composer allows skipping;
                // otherwise the item is recomposed.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = primary as s2.c_2
                    val loadState = items.d
                    val hasError = (loadState.value as r2.k).f
                    val modifier = m0.p_2.a
                    // The checks run in a fixed order: error first, then the load state equal to
                    // r2.B_2.b, then a positive count, then empty. For example, no error, another
                    // load state and a count of 0 show the empty state.
                    if (hasError) {
                        composer.startReplaceableGroup(1537755612)
                        // When the error is an ErrorResult, this branch renders nothing and only
                        // opens and closes its group.
                        if ((secondary as TransactionViewModelState).error !is ErrorResult) {
                            // The callback passed through the callback field is handed to the
                            // error view as its action.
                            configureFields(
                                io.sentry.config.a_2.L(composer, 2131952403),
                                io.sentry.config.a_2.L(composer, 2131952402),
                                androidx.compose.foundation.layout.b_2.j(modifier, 24),
                                callback as () -> Any?,
                                composer,
                                384
                            )
                        }
                        composer.endReplaceableGroup()
                    } else if ((loadState.value as r2.k).c == r2.B_2.b) {
                        composer.startReplaceableGroup(1538362623)
                        val progressModifier = androidx.compose.foundation.layout.b_2.j(
                            androidx.compose.foundation.layout.c_2.w(
                                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                            ),
                            24
                        )
                        X.R2_2.a(progressModifier, AppColors.progressColor, 0.0f, 0L, 0, 0.0f, composer, 54)
                        composer.endReplaceableGroup()
                    } else if (items.c() > 0) {
                        composer.startReplaceableGroup(1538751363)
                        val count = items.c()
                        ComposeScreens.resultCount(count, 0, composer)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1538893901)
                        val modifier2 = androidx.compose.foundation.layout.b_2.j(modifier, 24)
                        val title = io.sentry.config.a_2.L(composer, 2131952622)
                        val subtitle = io.sentry.config.a_2.L(composer, 2131952621)
                        val mutedColor = AppColors.mutedColor
                        // Shows the empty state with a drawable resource, two string resources and
                        // the muted color, padded by 24 like the error view.
                        AppHelpers.emptyState(
                            modifier2, 2131230911, title, subtitle, mutedColor,
                            0L, null, false, null, composer, 24582, 480
                        )
                        composer.endReplaceableGroup()
                    }
                }
                return Unit
            }
            1 -> {
                val sheetScope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scope argument is not used; the sheet gets both view models and the
                    // callback cast from the fields.
                    LocationDetailsSheet.content(
                        primary as MapViewModel,
                        secondary as MapAnalyticsViewModel,
                        callback as () -> Any?,
                        composer,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val parentScope = p1 as F.m0_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(5004770)
                    val ref = callback as ActivityRef
                    val invalidate = composer.changed(ref)
                    var action = composer.rememberedValue()
                    // The click action is remembered per activity reference and rebuilt only when
                    // the reference changes or the slot is empty.
                    if (invalidate || action == Composer.Empty) {
                        action = DispatchLambda(ref, 8)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Any?
                    composer.endReplaceableGroup()
                    // The state and config come from primary and secondary; the three Boolean
                    // flags are fixed for this use.
                    ParcelAndComposeUtils.content(
                        primary as ContentState,
                        secondary as ContentConfig,
                        false,
                        false,
                        true,
                        onClick,
                        composer,
                        28032
                    )
                }
                return Unit
            }
        }
    }
}
