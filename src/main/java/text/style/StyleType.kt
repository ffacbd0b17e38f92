// The base of the compose-richtext text formats copied in this package (bold, italic, code ...):
// a format, named by its title, gives its span style from the string style in use.
package text.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import m0.color
import m0.omits
import m0.textUnit

abstract class StyleType(@JvmField val title: String) {
    abstract fun getSpanStyle(source: SpanStyles): SpanStyle?

    companion object {
        /**
         * SpanStyle's constructor as the lowered code calls it: bit n of the mask leaves out the
         * nth argument (color, font size, weight, style, synthesis, family, feature settings,
         * letter spacing, baseline shift, geometric transform, locales, background, decoration,
         * shadow). Colors and text units come raw, a font style as its Int, a baseline shift as
         * its Float.
         */
        @JvmStatic
        fun spanStyle(
            color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Int?, fontSynthesis: Any?,
            fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Float?,
            textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
            textDecoration: TextDecoration?, shadow: Shadow?, mask: Int
        ): SpanStyle = SpanStyle(
            color = if (mask.omits(0)) Color.Unspecified else color(color),
            fontSize = if (mask.omits(1)) TextUnit.Unspecified else textUnit(fontSize),
            fontWeight = if (mask.omits(2)) null else fontWeight,
            fontStyle = if (mask.omits(3)) null else fontStyle?.let { FontStyle(it) },
            fontSynthesis = if (mask.omits(4)) null else fontSynthesis as FontSynthesis?,
            fontFamily = if (mask.omits(5)) null else fontFamily,
            fontFeatureSettings = if (mask.omits(6)) null else fontFeatureSettings,
            letterSpacing = if (mask.omits(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            baselineShift = if (mask.omits(8)) null else baselineShift?.let { BaselineShift(it) },
            textGeometricTransform = if (mask.omits(9)) null else textGeometricTransform,
            localeList = if (mask.omits(10)) null else localeList,
            background = if (mask.omits(11)) Color.Unspecified else color(background),
            textDecoration = if (mask.omits(12)) null else textDecoration,
            shadow = if (mask.omits(13)) null else shadow
        )
    }
}
