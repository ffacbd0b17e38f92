package text.style;

import W0.LocationsViewModel;

/**
 * [StyleType] that sets text decoration to use underline line style for the nodes here.
 */
final public
class UnderlineStyle extends StyleType {
    public static final UnderlineStyle UNDERLINE = new UnderlineStyle("underline");
    /**
     * Differs from StrikethroughStyle's span style only by h1.l_2.c in place of h1.l_2.d.
     */
    public static final LocationsViewModel SPAN_STYLE = new LocationsViewModel(0, 0, null, null, null, null, null, 0, null, null, null, 0, h1.l_2.c, null, 61439);

    public
    UnderlineStyle(String title) {
        super(title);
    }

    @Override
    public
    LocationsViewModel getSpanStyle(SpanStyles source) {
        // Returns the source's underline entry, not SPAN_STYLE.
        return source.underline;
    }
}
