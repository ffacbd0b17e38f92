/*
 * A visual transformation that shows the field's digits as a price. It displays the first digit, a
 * comma, the next two digits, a dot, then the fourth digit, and drops any further digits from the
 * display. Cursor positions between the raw digits and the shown text are mapped by
 * PriceOffsetMapping.
 */
package app.feedback

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PriceTextFormatter() : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val digits = StringBuilder()
        for (char in originalText) {
            if (char.isDigit()) {
                digits.append(char)
            }
        }
        val numericString = digits.toString()
        // When there are no digits, the field shows nothing and positions map one-to-one.
        if (numericString.isEmpty()) {
            return TransformedText(AnnotatedString(""), OffsetMapping.Identity)
        }
        // For example, "1" shows "1,", "18" shows "1,8", "189" shows "1,89", and both "1899" and
        // "18999" show "1,89.9".
        val formattedText = when (numericString.length) {
            0 -> ""
            1 -> "${numericString[0]},"
            2 -> "${numericString[0]},${numericString[1]}"
            3 -> "${numericString[0]},${numericString[1]}${numericString[2]}"
            else -> "${numericString[0]},${numericString[1]}${numericString[2]}.${numericString[3]}"
        }
        val decimalPosition = 3
        val offsetMapping = PriceOffsetMapping(
            decimalPosition = decimalPosition,
            original = numericString,
            formatted = formattedText
        )
        return TransformedText(AnnotatedString(formattedText), offsetMapping)
    }
}
