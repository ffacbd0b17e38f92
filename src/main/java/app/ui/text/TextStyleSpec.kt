// TextStyle's copy as lowered code calls it, with its default mask (see W0's TextStyle.a).
package app.ui.text

import W0.a
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextStyleSpec {
    @JvmStatic
    fun copyDefault(
        style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Any?, lineHeight: Any?, platformStyle: PlatformTextStyle?, textMotion: Any?, mask: Int,
    ): TextStyle = TextStyle.a(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, platformStyle, textMotion, mask)
}
