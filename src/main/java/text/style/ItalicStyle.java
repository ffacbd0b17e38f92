package text.style;

import W0.LocationsViewModel;

import a1.TextSkew;

/**
 * [StyleType] indicating to the renderer that italic style should be used for this node.
 */
final public
class ItalicStyle extends StyleType {
    public static final ItalicStyle ITALIC = new ItalicStyle("italic");
    /**
     * Only the TextSkew(1) argument is set; the other arguments stay zero or null.
     */
    public static final LocationsViewModel SPAN_STYLE = new LocationsViewModel(0, 0, null, new TextSkew(1), null, null, null, 0, null, null, null, 0, null, null, 65527);

    public
    ItalicStyle(String title) {
        super(title);
    }

    @Override
    public
    LocationsViewModel getSpanStyle(SpanStyles source) {
        // Returns the source's italic entry, not SPAN_STYLE.
        return source.italic;
    }
}
