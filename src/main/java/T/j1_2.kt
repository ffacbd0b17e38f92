// material3's Text under a shortened name (j1_2.b: the text with its colour, sizes and style), as
// lowered code calls it with its composer; the overflow and line places that no caller fills hold
// zeros, and Text's defaults stand.
package T

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import m0.color
import m0.compose
import m0.textUnit

object j1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, letterSpacing: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.compose {
        Text(
            text, modifier ?: Modifier, color(color), textUnit(fontSize), letterSpacing = textUnit(letterSpacing),
            lineHeight = textUnit(lineHeight), onTextLayout = onTextLayout, style = style ?: LocalTextStyle.current,
        )
    }
}
