/*
 * Formats typed codes for display and pairs the formatted text with an offset map between raw and
 * shown positions. Kind 0 uses the license-plate formatter, kind 1 inserts a dash into
 * nine-character codes, and any other kind returns the text untouched with the identity map.
 */
package app.callbacks

import app.core.ValuePair
import app.input.DashOffsetMapping
import app.licenseplate.LicensePlatePatterns
import app.richtext.StyledText
import app.transform.OffsetMap
import app.transform.OffsetMaps
import app.transform.TextTransformation
import app.transform.TransformResult
import java.util.Locale
import java.util.regex.Pattern

class CodeFormatTransformation(
    val kind: Int,
) : TextTransformation {

    override fun filter(text: StyledText): TransformResult {
        val identity: OffsetMap = OffsetMaps.identity
        when (kind) {
            0 -> {
                val result = LicensePlatePatterns.format(text.text())
                // The formatter's second value says whether the text changed shape, and only then
                // is the non-identity map used.
                val transform: OffsetMap = if (result.second as Boolean) io.sentry.hints.i_2(1) else identity
                return TransformResult(StyledText(result.first as String), transform)
            }
            1 -> {
                // Because matches() must cover the whole input, a ten-character entry such as
                // "ab12cd34ef" fails and is only uppercased.
                val pattern = Pattern.compile("^([a-zA-Z\\d]{8})([a-zA-Z])")
                val result: ValuePair
                // Eight alphanumerics followed by a letter get a dash before the letter
                if (pattern.matcher(text).matches()) {
                    val s = text.text().substring(0, 8)
                    // For "ab12cd34e" this yields "AB12CD34-E", one character longer, which is why
                    // DashOffsetMapping replaces the identity map.
                    val formatted = (s + "-" + text.text()[8]).uppercase(Locale.ROOT)
                    result = ValuePair(formatted, true)
                } else {
                    val upper = text.text().uppercase(Locale.ROOT)
                    result = ValuePair(upper, false)
                }
                val transform: OffsetMap = if (result.second as Boolean) DashOffsetMapping() else identity
                return TransformResult(StyledText(result.first as String), transform)
            }
            else -> return TransformResult(text, identity)
        }
    }
}
