package text.style;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * [StyleType] that sets text decoration to use underline line style for the nodes here.
 */
final public
class UnderlineStyle extends StyleType {
    public static final UnderlineStyle UNDERLINE = new UnderlineStyle("underline");
    /**
     * Differs from StrikethroughStyle's span style only by the underline in place of the line-through.
     */
    public static final SpanStyle SPAN_STYLE = spanStyle(0, 0, null, null, null, null, null, 0, null, null, null, 0, TextDecoration.Companion.getUnderline(), null, 61439);

    public
    UnderlineStyle(String title) {
        super(title);
    }

    @Override
    public
    SpanStyle getSpanStyle(SpanStyles source) {
        // Returns the source's underline entry, not SPAN_STYLE.
        return source.underline;
    }
}
