package text.style;

import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.text.font.FontWeight;

final public
class NormalStyle extends StyleType {
    public static final NormalStyle INSTANCE = new NormalStyle("foo");
    /**
     * Span style whose only set argument is the bold weight; the others are zero or null.
     */
    public static final SpanStyle SPAN_STYLE = spanStyle(0, 0, FontWeight.Companion.getBold(), null, null, null, null, 0, null, null, null, 0, null, null, 65531);

    public
    NormalStyle(String title) {
        super(title);
    }

    @Override
    public
    SpanStyle getSpanStyle(SpanStyles source) {
        // Returns the source's normal entry; SPAN_STYLE is not consulted.
        return source.normal;
    }
}
