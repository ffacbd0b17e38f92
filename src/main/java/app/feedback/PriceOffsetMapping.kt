package app.feedback

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor positions between the digits typed in the price field and the formatted text, which puts
 * a comma after the first digit and a point after the digit at [decimalPosition].
 */
class PriceOffsetMapping(
    private val decimalPosition: Int,
    private val original: String,
    private val formatted: String,
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        if (offset <= 0) return 0
        val withComma = offset + 1
        val withPoint = if (offset > decimalPosition) withComma + 1 else withComma
        return withPoint.coerceAtMost(formatted.length)
    }

    override fun transformedToOriginal(offset: Int): Int {
        if (offset <= 1) return offset.coerceIn(0, original.length)
        val withoutComma = offset - 1
        val withoutPoint = if (offset > decimalPosition + 1) withoutComma - 1 else withoutComma
        return withoutPoint.coerceIn(0, original.length)
    }
}
