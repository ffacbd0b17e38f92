// The span style of each text format of this package (compose-richtext's string style), which the
// formats read by name.
package text.style

import androidx.compose.ui.text.SpanStyle

class SpanStyles(
    @JvmField val normal: SpanStyle?,
    @JvmField val italic: SpanStyle?,
    @JvmField val underline: SpanStyle?,
    @JvmField val strikethrough: SpanStyle?,
    @JvmField val subscript: SpanStyle?,
    @JvmField val superscript: SpanStyle?,
    @JvmField val code: SpanStyle?
)
