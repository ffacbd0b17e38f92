package text.style;

import androidx.compose.ui.text.SpanStyle;


/**
 * [StyleType] indicating to the renderer that italic style should be used for this node.
 */
final public
class ItalicStyle extends StyleType {
    public static final ItalicStyle ITALIC = new ItalicStyle("italic");
    /**
     * Only the font style (1, italic) is set; the other arguments stay zero or null.
     */
    public static final SpanStyle SPAN_STYLE = spanStyle(0, 0, null, 1, null, null, null, 0, null, null, null, 0, null, null, 65527);

    public
    ItalicStyle(String title) {
        super(title);
    }

    @Override
    public
    SpanStyle getSpanStyle(SpanStyles source) {
        // Returns the source's italic entry, not SPAN_STYLE.
        return source.italic;
    }
}
