// Shortened names of material3's Text and Icon, as lowered code calls them: colors and text units raw
// (Long) or as Color and TextUnit, the composer, the `changed` flags and a default mask, whose set
// bits leave a parameter at Material's own default.
package X

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import m0.color
import m0.compose
import m0.textOverflow
import m0.textUnit
import m0.omits

/** Text(String) and Text(AnnotatedString). */
object D3_2 {
    /**
     * Lowered Text(String): a parameter of Material's Text is left at its default when its bit in
     * default is set. The text, at bit 0, is never masked. For example, default 0x6 drops both the
     * given modifier and the given color.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, letterSpacing: Any?,
        textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, default: Int
    ) = composer.compose {
        // Arguments go by position in Material's order. The three nulls fill the font weight, font
        // family and text decoration slots, while font style and letter spacing pass through
        // unmasked. A null style, or bit 17, reads LocalTextStyle.current, which needs the
        // composition this call runs in.
        Text(
            text,
            if (default.omits(1)) Modifier else modifier ?: Modifier,
            if (default.omits(2)) Color.Unspecified else color(color),
            if (default.omits(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle as FontStyle?,
            null,
            null,
            textUnit(letterSpacing),
            null,
            if (default.omits(10)) null else textAlign as TextAlign?,
            if (default.omits(11)) TextUnit.Unspecified else textUnit(lineHeight),
            textOverflow(if (default.omits(12)) 1 else overflow),
            if (default.omits(13)) true else softWrap,
            if (default.omits(14)) Int.MAX_VALUE else maxLines,
            if (default.omits(15)) 1 else minLines,
            if (default.omits(16)) null else onTextLayout,
            if (default.omits(17) || style == null) LocalTextStyle.current else style
        )
    }

    /** Text as Compose source calls it. */
    @Composable
    @JvmStatic
    fun b(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = LocalTextStyle.current) =
        Text(text, modifier, color, style = style)

    /**
     * Lowered Text(AnnotatedString). From line height on, its bits run one higher than b's, so bit
     * 12 here is line height but overflow in b; a mask built for one form does not fit the other.
     */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Any?, fontSize: Any?, letterSpacing: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, default: Int
    ) = composer.compose {
        // Named arguments skip the font style, weight and family slots. A missing inlineContent,
        // or bit 17, becomes an empty map, and a null onTextLayout becomes an empty lambda. The
        // style falls back only on null, with no mask bit, and the map cast checks no key types.
        @Suppress("UNCHECKED_CAST")
        Text(
            text,
            if (default.omits(1)) Modifier else modifier ?: Modifier,
            if (default.omits(2)) Color.Unspecified else color(color),
            if (default.omits(3)) TextUnit.Unspecified else textUnit(fontSize),
            letterSpacing = textUnit(letterSpacing),
            lineHeight = if (default.omits(12)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = textOverflow(if (default.omits(13)) 1 else overflow),
            softWrap = if (default.omits(14)) true else softWrap,
            maxLines = if (default.omits(15)) Int.MAX_VALUE else maxLines,
            minLines = if (default.omits(16)) 1 else minLines,
            inlineContent = (if (default.omits(17)) null else inlineContent) as Map<String, androidx.compose.foundation.text.InlineTextContent>? ?: emptyMap(),
            onTextLayout = onTextLayout ?: {},
            style = style ?: LocalTextStyle.current
        )
    }
}

/** Icon(Painter) and Icon(ImageVector); a left-out tint is the local content color. */
object z1_2 {
    /** Icon as Compose source calls it. */
    @Composable
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        Icon(painter, contentDescription, modifier, tint)

    /**
     * Lowered Icon(Painter): the painter and description are always used. Bit 2 of default drops
     * the modifier and bit 3 the tint, so default 0xC draws with Modifier and the local content
     * color.
     */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            // LocalContentColor is read here, inside the composition, so the tint follows whatever
            // the nearest provider sets.
            Icon(
                painter, contentDescription, if (default.omits(2)) Modifier else modifier ?: Modifier,
                if (default.omits(3)) LocalContentColor.current else color(tint)
            )
        }

    /**
     * The ImageVector form takes the same bits as a, so one mask fits both icon forms.
     */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            Icon(
                imageVector, contentDescription, if (default.omits(2)) Modifier else modifier ?: Modifier,
                if (default.omits(3)) LocalContentColor.current else color(tint)
            )
        }
}
