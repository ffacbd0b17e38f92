/*
 * Turns plain text into rich text whose web addresses, as Android's URL pattern finds them, become
 * links.
 */
package app.locationdetails.ui

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.Text
import com.halilibo.richtext.ui.string.richTextString
import com.halilibo.richtext.ui.string.withFormat

/** [text] as rich text, each web address in it a link (the rich text opens it). */
@Composable
fun RichTextScope.TextWithLinks(text: String, modifier: Modifier?) {
    val links = Patterns.WEB_URL.matcher(text)
    Text(
        richTextString {
            // end marks where the last match stopped, so the text between matches is copied
            // unchanged.
            var end = 0
            while (links.find()) {
                append(text.substring(end, links.start()))
                val url = links.group()
                val target = if (Regex("^[A-Za-z][A-Za-z0-9+.-]*://").containsMatchIn(url)) url else "http://$url"
                withFormat(RichTextString.Format.Link(target)) { append(url) }
                end = links.end()
            }
            // Appends the tail after the last match, or all of the text when nothing matched.
            append(text.substring(end))
        },
        modifier ?: Modifier,
    )
}
