package text.style;

import W0.LocationsViewModel;

import app.ui.AppComposables;

/**
 * [StyleType] that represents subscript text.
 */
final public
class SubscriptStyle extends StyleType {
    public static final SubscriptStyle SUBSCRIPT = new SubscriptStyle("subscript");

    /**
     * Same arguments as SuperscriptStyle, including packInt(10) and the final 65277, except the
     * h1.a_2 value: -0.2f here against 0.5f there.
     */
    final static public
    LocationsViewModel SPAN_STYLE = new LocationsViewModel(0,
                                                           AppComposables.packInt(10),
                                                           null,
                                                           null,
                                                           null,
                                                           null,
                                                           null, 0,
                                                           new h1.a_2(-0.2f),
                                                           null, null, 0, null, null, 65277);


    @Override
    public
    LocationsViewModel getSpanStyle(SpanStyles source) {
        // Returns the source's subscript entry, not SPAN_STYLE.
        return source.subscript;
    }

    public
    SubscriptStyle(final String title) {
        super(title);
    }

}
