/*
 * Renders one date-time value as a text line in the body style, as the content of a detail row.
 * Each instance is a two-argument composable body that takes the composer and a change bitmask,
 * and invoke either skips the group or draws the formatted time. The index only tells instances
 * apart: both branches draw the same content, so TimeRangeLambda can hold one instance for the
 * start and one for the end.
 */
package app.sessiondetail

import app.functions.TwoArgFunction
import app.support2.Composer
import app.support2.ComposerState
import app.theme.AppColors
import app.theme.TextStyles
import app.time.DateFormats
import app.ui.layout.Modifier
import app.ui.text.TextStyleSpec
import app.core2.TextComposables
import app.util2.UnitValue
import com.smartlook.android.core.api.extension.smartlook
import java.time.ZonedDateTime
import app.support2.skip

class DateTimeTextLambda(
    @JvmField val time: ZonedDateTime?,
    @JvmField val index: Int
) : TwoArgFunction {
    override operator fun invoke(p1: Any?, p2: Any?): Any = when (index) {
        0 -> {
            val composer = p1 as Composer; val changed = p2 as Number
            // Low bits equal to 2 mean the inputs did not change, so the group may be skipped
            if ((changed.toInt() and 3) == 2 && (composer as ComposerState).skipping) {
                composer.skip()
            } else {
                // A null time is never passed to the formatter, so the row then reads "-".
                val text = time?.let { DateFormats.formatDateTime(it) } ?: "-"
                val style = TextStyleSpec.copyDefault(TextStyles.body, AppColors.text, 0L, null, null, 0L, 0L, null, null, 16777214)
                TextComposables.text(text, Modifier.INSTANCE.smartlook(null, true), 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068)
            }
            // Unit is returned whether the group was skipped or drawn, because invoke must return
            // an Any.
            UnitValue.INSTANCE
        }
        else -> {
            val composer = p1 as Composer; val changed = p2 as Number
            if ((changed.toInt() and 3) == 2 && (composer as ComposerState).skipping) {
                composer.skip()
            } else {
                val text = time?.let { DateFormats.formatDateTime(it) } ?: "-"
                val style = TextStyleSpec.copyDefault(TextStyles.body, AppColors.text, 0L, null, null, 0L, 0L, null, null, 16777214)
                TextComposables.text(text, Modifier.INSTANCE.smartlook(null, true), 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068)
            }
            UnitValue.INSTANCE
        }
    }
}
