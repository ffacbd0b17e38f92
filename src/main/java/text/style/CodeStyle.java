package text.style;

import W0.LocationsViewModel;

import a1.AuthenticationRepository;
import a1.CancelableTask;
import a1.PriceDTO;

import e7.TextSizes;

/**
 * Style that represents inline code.
 */
final public
class CodeStyle extends StyleType {
    public static final CodeStyle CODE = new CodeStyle("code");
    public static final LocationsViewModel SPAN_STYLE;

    static {
        PriceDTO family = AuthenticationRepository.DEFAULT;
        CancelableTask weight = CancelableTask.ACTIVE;
        long background = TextSizes.DEFAULT_SIZE;
        // Sets only weight, family and background from the values above; every other argument is
        // zero or null.
        SPAN_STYLE = new LocationsViewModel(0, 0, weight, null, null, family, null, 0, null, null, null, background,
                                            null, null, 63451);
    }

    public
    CodeStyle(String title) {
        super(title);
    }

    @Override
    public
    LocationsViewModel getSpanStyle(SpanStyles source) {
        // Returns the source's code entry; SPAN_STYLE is not consulted here.
        return source.code;
    }
}
