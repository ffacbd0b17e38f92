package text.style;

import W0.LocationsViewModel;

import a1.CancelableTask;

final public
class NormalStyle extends StyleType {
    public static final NormalStyle INSTANCE = new NormalStyle("foo");
    /**
     * Span style whose only set argument is CancelableTask.NONE; the others are zero or null.
     */
    public static final LocationsViewModel SPAN_STYLE = new LocationsViewModel(0, 0, CancelableTask.NONE, null, null, null, null, 0, null, null, null, 0, null, null, 65531);

    public
    NormalStyle(String title) {
        super(title);
    }

    @Override
    public
    LocationsViewModel getSpanStyle(SpanStyles source) {
        // Returns the source's normal entry; SPAN_STYLE is not consulted.
        return source.normal;
    }
}
