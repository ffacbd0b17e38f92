/*
 * Draws the title of an animated content slot. The Boolean argument picks between two string
 * resources, which are shown in headlineMedium with the onPrimary color. A single shared instance
 * is exposed through the companion.
 */
package app.map.ui

import app.functions.FourArgFunction
import app.theme.AppColors
import app.theme.TextStyles
import app.core2.TextComposables
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.ui.text.TextStyleSpec
import nl.qualadex.one.R

class TitleContent : FourArgFunction {
    companion object { val instance: TitleContent = TitleContent() }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val scope = p1 as AnimatedContentScope
        val isHeader = p2 as Boolean
        val c = p3 as Composer
        (p4 as Number).toInt()
        // true selects message_charging_title and false selects enter_how_much; a non-Boolean p2
        // fails the cast above.
        val textRes = if (isHeader) R.string.message_charging_title else R.string.enter_how_much
        TextComposables.text(
            io.sentry.config.a_2.L(c, textRes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            TextStyleSpec.copyDefault(TextStyles.headlineMedium, AppColors.onPrimary, 0L, null, null, 0L, 0L, null, null, 16777214),
            c, 0, 0, 131070
        )
        return kotlin.Unit
    }
}
