package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows a card number in groups of four characters, a space between them; only the characters are typed. */
@Composable
fun rememberCardNumberTransformation(): VisualTransformation = remember {
    VisualTransformation { text ->
        val raw = text.text
        TransformedText(
            AnnotatedString(raw.chunked(4).joinToString(" ")),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int) = offset + (offset - 1).coerceAtLeast(0) / 4
                override fun transformedToOriginal(offset: Int) = (offset - offset / 5).coerceIn(0, raw.length)
            },
        )
    }
}
