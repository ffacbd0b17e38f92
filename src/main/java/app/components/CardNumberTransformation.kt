package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a charging card number (NL-MKB-C…) with its dashes while only the letters and digits are
 * typed: a dash after the 2nd and the 5th character.
 */
@Composable
fun rememberCardNumberTransformation(): VisualTransformation = remember {
    VisualTransformation { text ->
        val raw = text.text
        val shown = buildString {
            raw.forEachIndexed { index, c ->
                if (index == 2 || index == 5) append('-')
                append(c)
            }
        }
        TransformedText(
            AnnotatedString(shown),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int) = offset + (if (offset > 2) 1 else 0) + (if (offset > 5) 1 else 0)
                override fun transformedToOriginal(offset: Int) =
                    (offset - (if (offset > 2) 1 else 0) - (if (offset > 6) 1 else 0)).coerceIn(0, raw.length)
            },
        )
    }
}
