/*
 * Calls AppHelpers.ChargingStationContent for a selected fueling location when invoked with a
 * Composer and an int of change bits, unless the call may be skipped. Before calling, it reads the
 * saved flag and both expansion flags from the SelectedFuelingLocation and unpacks a price id, a
 * price value and a product name from the optional LocationProduct. It then passes them along with
 * the stored details, callbacks, PixelCopyHolder, location price, view model and hide callback.
 * Fields are set once in the constructor and read only here.
 */
package app.logging.ui;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import app.charging.ui3.AppHelpers;
import app.location.LocationProduct;
import app.map.MapViewModel;
import app.map.SelectedFuelingLocation;

import data.fueling.FuelingLocationDetails;
import data.fueling.FuelingLocationPrice;
import data.fueling.FuelingProductPrice;

public final class RouteSummaryAction implements kotlin.jvm.functions.Function2 {

    public final SelectedFuelingLocation location;
    public final LocationProduct product;
    public final FuelingLocationDetails item;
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
    public final MapViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onHide;

    public RouteSummaryAction(final SelectedFuelingLocation location, final LocationProduct product, final FuelingLocationDetails item, final kotlin.jvm.functions.Function1 onClick, final kotlin.jvm.functions.Function1 onLongClick, final kotlin.jvm.functions.Function2 content, final kotlin.jvm.functions.Function1 onValueChange, final kotlin.jvm.functions.Function0 leading, final kotlin.jvm.functions.Function0 trailing, final kotlin.jvm.functions.Function0 supporting, final kotlin.jvm.functions.Function0 background, final PixelCopyHolder pixelCopyHolder, final FuelingLocationPrice locationPrice, final MapViewModel viewModel, final kotlin.jvm.functions.Function0 onHide) {
        super();
        this.location = location;
        this.product = product;
        this.item = item;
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
        this.viewModel = viewModel;
        this.onHide = onHide;
    }

    @Override
    public final Object invoke(final Object object, final Object any) {
        final Composer composer = (Composer) object;
        // composerImpl is assigned only inside the condition and only after the low two bits of
        // the int equal 2, so the ComposerImpl cast is tried just in that case; e.g. 6 & 3 is 2
        // and reaches getSkipping, while 3 goes straight to the else branch.
        ComposerImpl composerImpl;
        // Skip recomposition when the caller reports no changes
        if ((((Number) any).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            // skipToGroupEnd keeps the earlier composition of this group, so
            // ChargingStationContent is not called on this pass.
            composerImpl.skipToGroupEnd();
        } else {
            final SelectedFuelingLocation location = this.location;
            // isSavedLocation fills the slot that SearchResultAction fills with its selected flag.
            final boolean savedLocation = location.isSavedLocation;
            String productName = null;
            final LocationProduct product = this.product;
            String id;
            // id and price2 are null when the product or its price is null; e.g. a product whose
            // price is null yields id null and price2 null but still supplies its name.
            if (product != null) {
                final FuelingProductPrice price = product.price;
                if (price != null) {
                    id = price.id;
                } else {
                    id = null;
                }
            } else {
                id = null;
            }

            Double price2;
            if (product != null) {
                final FuelingProductPrice price3 = product.price;
                if (price3 != null) {
                    price2 = price3.price;
                } else {
                    price2 = null;
                }
            } else {
                price2 = null;
            }

            if (product != null) {
                productName = product.name;
            }

            final FuelingLocationDetails item = this.item;
            final PixelCopyHolder pixelCopyHolder = this.pixelCopyHolder;
            final MapViewModel viewModel = this.viewModel;
            final kotlin.jvm.functions.Function0 onHide = this.onHide;
            // The last argument is a literal 0, unlike SearchResultAction's a0.b_2.A(1), and
            // isProductsExpanded and isOpeningHoursExpanded take the slots that class fills with
            // enabled and checked.
            AppHelpers.ChargingStationContent(item, savedLocation, product, location.isProductsExpanded, location.isOpeningHoursExpanded, this.onClick, this.onLongClick, this.content, this.onValueChange, this.leading, this.trailing, this.supporting, this.background, pixelCopyHolder, this.locationPrice, id, price2, productName, viewModel, onHide, composer, 0);
        }
        return r9.C_2.a;
    }
}
