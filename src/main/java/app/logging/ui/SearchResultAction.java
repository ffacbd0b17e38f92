/*
 * Keeps every argument of one AppHelpers.ChargingStationContent call, with the price id, price and
 * product name supplied ready-made by the caller. It repeats that call whenever the object is
 * invoked with a Composer. RouteSummaryAction makes the same call but reads those three values
 * from a LocationProduct at call time and may skip it; invoke here has no skip path and calls it
 * every time.
 */
package app.logging.ui;

import androidx.compose.runtime.Composer;
import app.charging.ui3.AppHelpers;
import app.location.LocationProduct;
import app.map.MapViewModel;

import data.fueling.FuelingLocationDetails;
import data.fueling.FuelingLocationPrice;

public final class SearchResultAction implements kotlin.jvm.functions.Function2 {

    public final FuelingLocationDetails item;
    public final boolean selected;
    public final LocationProduct product;
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onLongClick;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 leading;
    public final kotlin.jvm.functions.Function0 trailing;
    public final kotlin.jvm.functions.Function0 supporting;
    public final kotlin.jvm.functions.Function0 background;
    public final PixelCopyHolder pixelCopyHolder;
    public final FuelingLocationPrice locationPrice;
    /**
     * These three are stored independently of product; the call passes them as given and never
     * reads product.price.
     */
    public final String priceId;
    public final Double price;
    public final String productName;
    public final MapViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onHide;

    public SearchResultAction(final FuelingLocationDetails item, final boolean selected, final LocationProduct product, final boolean enabled, final boolean checked, final kotlin.jvm.functions.Function1 onClick, final kotlin.jvm.functions.Function1 onLongClick, final kotlin.jvm.functions.Function2 content, final kotlin.jvm.functions.Function1 onValueChange, final kotlin.jvm.functions.Function0 leading, final kotlin.jvm.functions.Function0 trailing, final kotlin.jvm.functions.Function0 supporting, final kotlin.jvm.functions.Function0 background, final PixelCopyHolder pixelCopyHolder, final FuelingLocationPrice locationPrice, final String priceId, final Double price, final String productName, final MapViewModel viewModel, final kotlin.jvm.functions.Function0 onHide, final int changed) {
        super();
        this.item = item;
        this.selected = selected;
        this.product = product;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.onValueChange = onValueChange;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.background = background;
        this.pixelCopyHolder = pixelCopyHolder;
        this.locationPrice = locationPrice;
        this.priceId = priceId;
        this.price = price;
        this.productName = productName;
        this.viewModel = viewModel;
        this.onHide = onHide;
    }

    @Override
    public final Object invoke(final Object object, final Object any) {
        // The first argument must be a Composer, otherwise this cast throws ClassCastException
        // before the content call.
        final Composer composer = (Composer) object;
        ((Integer) any).intValue();
        // No stored flags feed the change value: it comes from a0.b_2.A(1) on every call.
        final int changed = a0.b_2.A(1);
        // Positions match RouteSummaryAction's call, with selected, enabled and checked in the
        // slots that class fills from isSavedLocation, isProductsExpanded and
        // isOpeningHoursExpanded.
        AppHelpers.ChargingStationContent(this.item, this.selected, this.product, this.enabled, this.checked, this.onClick, this.onLongClick, this.content, this.onValueChange, this.leading, this.trailing, this.supporting, this.background, this.pixelCopyHolder, this.locationPrice, this.priceId, this.price, this.productName, this.viewModel, this.onHide, composer, changed);
        return r9.C_2.a;
    }
}
