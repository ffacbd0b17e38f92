package text.style;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * Style type indicating strikethrough should be used for this node.
 */
final public
class StrikethroughStyle extends StyleType {
    public static final StrikethroughStyle STRIKETHROUGH = new StrikethroughStyle("strikethrough");
    /**
     * Only the line-through decoration is set; UnderlineStyle passes the underline in the same position.
     */
    public static final SpanStyle SPAN_STYLE = spanStyle(0, 0, null, null, null, null, null, 0, null, null, null, 0, TextDecoration.Companion.getLineThrough(), null, 61439);

    public
    StrikethroughStyle(String title) {
        super(title);
    }

    @Override
    public
    SpanStyle getSpanStyle(SpanStyles source) {
        // Returns the source's strikethrough entry, not SPAN_STYLE.
        return source.strikethrough;
    }
}
