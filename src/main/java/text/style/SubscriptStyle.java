/*
 * Subscript style type whose static span style sets a 10 sp font size and a -0.2f baseline shift.
 * getSpanStyle returns the subscript entry of the given SpanStyles instead of that constant.
 */
package text.style;

import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * [StyleType] that represents subscript text.
 */
final public
class SubscriptStyle extends StyleType {
    /**
     * Shared instance whose title "subscript" is passed to StyleType.
     */
    public static final SubscriptStyle SUBSCRIPT = new SubscriptStyle("subscript");

    /**
     * Same arguments as SuperscriptStyle, including 10 sp and the final 65277, except the
     * baseline shift: -0.2f here against 0.5f there.
     */
    final static public
    SpanStyle SPAN_STYLE = spanStyle(0,
                                                           TextUnitKt.getSp(10),
                                                           null,
                                                           null,
                                                           null,
                                                           null,
                                                           null, 0,
                                                           -0.2f,
                                                           null, null, 0, null, null, 65277);


    @Override
    public
    SpanStyle getSpanStyle(SpanStyles source) {
        return source.subscript;
    }

    public
    SubscriptStyle(final String title) {
        super(title);
    }

}
