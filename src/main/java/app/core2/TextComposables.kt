// material3's Text as lowered code calls it (see X.D3_2).
package app.core2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, letterSpacing: Any?,
        textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) = X.D3_2.b(
        text, modifier, color, fontSize, fontStyle, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )

    /** The annotated text's form (its links work), as X.D3_2.c draws it. */
    @JvmStatic
    fun text(
        text: AnnotatedString, modifier: Modifier?, color: Any?, fontSize: Any?, letterSpacing: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) = X.D3_2.c(
        text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
        inlineContent, onTextLayout, style, composer, changed, changed1, default,
    )
}
