package text.style;

import W0.LocationsViewModel;

import app.ui.AppComposables;

/**
 * Style type tells the renderer that superscript text should be used.
 */
final public
class SuperscriptStyle extends StyleType {
    public static final SuperscriptStyle SUPERSCRIPT = new SuperscriptStyle("superscript");

    /**
     * Matches SubscriptStyle's arguments and final 65277; only the h1.a_2 value differs, 0.5f
     * instead of -0.2f.
     */
    final static public
    LocationsViewModel SPAN_STYLE = new LocationsViewModel(0,
                                                           AppComposables.packInt(10),
                                                           null, null, null, null, null, 0,
                                                           new h1.a_2(0.5f),
                                                           null, null, 0, null, null, 65277);

    public
    SuperscriptStyle(String title) {
        super(title);
    }

    @Override
    public
    LocationsViewModel getSpanStyle(SpanStyles source) {
        // Returns the source's superscript entry, not SPAN_STYLE.
        return source.superscript;
    }
}
