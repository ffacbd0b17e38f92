package text.style;

import W0.LocationsViewModel;

/**
 * Style type indicating strikethrough should be used for this node.
 */
final public
class StrikethroughStyle extends StyleType {
    public static final StrikethroughStyle STRIKETHROUGH = new StrikethroughStyle("strikethrough");
    /**
     * Only h1.l_2.d is set; UnderlineStyle passes h1.l_2.c in the same position.
     */
    public static final LocationsViewModel SPAN_STYLE = new LocationsViewModel(0, 0, null, null, null, null, null, 0, null, null, null, 0, h1.l_2.d, null, 61439);

    public
    StrikethroughStyle(String title) {
        super(title);
    }

    @Override
    public
    LocationsViewModel getSpanStyle(SpanStyles source) {
        // Returns the source's strikethrough entry, not SPAN_STYLE.
        return source.strikethrough;
    }
}
