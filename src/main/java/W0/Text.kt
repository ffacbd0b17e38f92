// Shortened name of androidx.compose.ui.text's TextStyle (`M_2.a` copies one with the arguments
// that a lowered default mask leaves in).
package W0

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import m0.color
import m0.omits
import m0.textUnit

typealias M_2 = TextStyle

/**
 * style.copy(...): bit 0 of the mask leaves out the color, bit 1 the font size, bit 2 the font
 * weight and bit 19 the platform style; a left-out value stays the style's own. The other
 * arguments are never given.
 */
@Suppress("UNUSED_PARAMETER")
@JvmOverloads
fun TextStyle.Companion.a(
    style: TextStyle, color: Any?, fontSize: Any? = null, fontWeight: FontWeight? = null, fontFamily: Any? = null,
    letterSpacing: Any? = null, lineHeight: Any? = null, platformStyle: PlatformTextStyle? = null, textMotion: Any? = null,
    mask: Int = 0xFFFFFE, marker: Any? = null
): TextStyle = style.copy(
    color = if (mask.omits(0)) style.color else color(color),
    fontSize = if (mask.omits(1)) style.fontSize else textUnit(fontSize),
    fontWeight = if (mask.omits(2)) style.fontWeight else fontWeight,
    platformStyle = if (mask.omits(19)) style.platformStyle else platformStyle
)

/** style.copy(color). */
fun TextStyle.Companion.b(style: TextStyle, color: Any?): TextStyle = style.copy(color = color(color))
