/*
 * Wraps one location-list entry as a two-argument composable lambda. The constructor captures the
 * location, its display flags, the current location, the click, select, long-click, favourite and
 * details handlers, and a modifier. Each invocation passes all of them unchanged to
 * AppUtils.LocationItem. It ignores the incoming flags and passes ComposerHelper.changedFlags(1)
 * instead.
 */
package app.charging.ui2;

import app.common.UnitValue;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.helpers.AppUtils;
import app.location.SaveableLocation;
import app.modifier.Modifier;
import app.route.LocationRef;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerHelper;

public final class StationContent implements TwoArgFunction {
    public final LocationRef $currentLocation;
    public final boolean $favourite;
    public final ZeroArgFunction $onClick;
    public final OneArgFunction $onFavourite;
    public final ZeroArgFunction $onLongClick;
    public final OneArgFunction $onSelect;
    public final OneArgFunction $onShowDetails;
    public final SaveableLocation $saveableLocation;
    public final boolean $selected;
    public final boolean $showFavouriteIcon;
    public final Modifier $modifier;

    /**
     * The constructor's favorite parameter is stored in $favourite. The changed argument is not
     * kept.
     */
    public StationContent(SaveableLocation saveableLocation, boolean showFavouriteIcon, boolean favorite, boolean selected, LocationRef currentLocation, ZeroArgFunction onClick, OneArgFunction onSelect, ZeroArgFunction onLongClick, OneArgFunction onFavourite, OneArgFunction onShowDetails, Modifier modifier, int changed) {
        this.$saveableLocation = saveableLocation;
        this.$showFavouriteIcon = showFavouriteIcon;
        this.$favourite = favorite;
        this.$selected = selected;
        this.$currentLocation = currentLocation;
        this.$onClick = onClick;
        this.$onSelect = onSelect;
        this.$onLongClick = onLongClick;
        this.$onFavourite = onFavourite;
        this.$onShowDetails = onShowDetails;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer an = (Composer) p1;
        ((Number) p2).intValue();
        // The call order matches LocationItem's parameter order, so swapping same-typed handlers
        // such as $onClick and $onLongClick would compile but mix up the callbacks.
        AppUtils.LocationItem(this.$saveableLocation, this.$showFavouriteIcon, this.$favourite, this.$selected, this.$currentLocation, this.$onClick, this.$onSelect, this.$onLongClick, this.$onFavourite, this.$onShowDetails, this.$modifier, an, ComposerHelper.changedFlags(1));
        return UnitValue.INSTANCE;
    }
}
