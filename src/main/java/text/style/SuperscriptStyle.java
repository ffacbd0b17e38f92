package text.style;

import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Style type tells the renderer that superscript text should be used.
 */
final public
class SuperscriptStyle extends StyleType {
    public static final SuperscriptStyle SUPERSCRIPT = new SuperscriptStyle("superscript");

    /**
     * Matches SubscriptStyle's arguments and final 65277; only the baseline shift differs, 0.5f
     * instead of -0.2f.
     */
    final static public
    SpanStyle SPAN_STYLE = spanStyle(0,
                                                           TextUnitKt.getSp(10),
                                                           null, null, null, null, null, 0,
                                                           0.5f,
                                                           null, null, 0, null, null, 65277);

    public
    SuperscriptStyle(String title) {
        super(title);
    }

    @Override
    public
    SpanStyle getSpanStyle(SpanStyles source) {
        // Returns the source's superscript entry, not SPAN_STYLE.
        return source.superscript;
    }
}
