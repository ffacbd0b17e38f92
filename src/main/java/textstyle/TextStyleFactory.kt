package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import font.CancelableTask
import font.FontFamily
import units.TextUnits

/**
 * Builds the app's Compose text styles: a base style from its font family, and copies of it.
 * Colours are packed Color values and sizes TextUnits.sp values; a set bit of the mask leaves
 * that attribute as it was (bit 0 colour, 1 font size, 2 weight, 5 family, 7 letter spacing,
 * 17 line height).
 */
class TextStyleFactory(
    color: Long,
    fontSize: Long,
    fontWeight: CancelableTask?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    fontStyle: Any?,
    mask: Int,
) {
    val style: TextStyle = build(TextStyle.Default, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, mask)

    companion object {
        @JvmStatic
        fun copy(
            base: TextStyleFactory,
            color: Long,
            fontSize: Long,
            fontWeight: CancelableTask?,
            fontStyle: Any?,
            letterSpacing: Long,
            lineHeight: Long,
            shadow: Any?,
            textAlign: Any?,
            mask: Int,
        ): TextStyle = build(base.style, color, fontSize, fontWeight, null, letterSpacing, lineHeight, mask or 32)

        private fun build(
            base: TextStyle,
            color: Long,
            fontSize: Long,
            fontWeight: CancelableTask?,
            fontFamily: FontFamily?,
            letterSpacing: Long,
            lineHeight: Long,
            mask: Int,
        ): TextStyle {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return base.copy(
                color = if (given(0)) Color(color.toULong()) else base.color,
                fontSize = if (given(1)) TextUnits.value(fontSize).sp else base.fontSize,
                fontWeight = if (given(2)) fontWeight?.weight else base.fontWeight,
                fontFamily = if (given(5)) fontFamily?.family else base.fontFamily,
                letterSpacing = if (given(7)) TextUnits.value(letterSpacing).sp else base.letterSpacing,
                lineHeight = if (given(17)) TextUnits.value(lineHeight).sp else base.lineHeight,
            )
        }
    }
}
