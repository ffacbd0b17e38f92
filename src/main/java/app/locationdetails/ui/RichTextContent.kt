/*
 * Wraps a string in a rich-text content block that renders it through TextWithLinks.
 */
package app.locationdetails.ui

import androidx.compose.runtime.Composable
import com.halilibo.richtext.ui.RichTextScope

class RichTextContent(val text: String) {
    // Content block passed to BasicRichText
    val content: @Composable RichTextScope.() -> Unit = {
        TextWithLinks(text, null)
    }
}
