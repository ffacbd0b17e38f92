/*
 * Stores the ten arguments of AppUtils.ParkingTransactionsSection and, when invoked with a
 * Composer, calls that section again with them. It reaches the same section as ContextMenuLambda
 * but does no skip check of its own. It passes onDismiss directly in the fourth slot instead of
 * building a remembered ActionTask.
 */
package app.parking5;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.map.ParkingTutorialState;
import app.map.SelectedParkingPointOfSaleLocation;
import app.support.AppUtils;
import base.UnitValue;

import java.util.List;

public final class ListContentLambda implements TwoArgFunction {
    /**
     * Typed Object though the constructor takes a List; invoke casts it back.
     */
    public final Object items;
    public final SelectedParkingPointOfSaleLocation scope;
    public final OneArgFunction onSelect;
    public final ZeroArgFunction onDismiss;
    public final OneArgFunction onChange;
    public final ParkingTutorialState state;
    public final OneArgFunction onToggle;
    public final ZeroArgFunction onSubmit;
    public final boolean enabled;
    public final ZeroArgFunction onDone;

    public ListContentLambda(
        List items,
        SelectedParkingPointOfSaleLocation scope,
        OneArgFunction onSelect,
        ZeroArgFunction onDismiss,
        OneArgFunction onChange,
        ParkingTutorialState state,
        OneArgFunction onToggle,
        ZeroArgFunction onSubmit,
        boolean enabled,
        ZeroArgFunction onDone,
        int unused
    ) {
        this.items = items;
        this.scope = scope;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.state = state;
        this.onToggle = onToggle;
        this.onSubmit = onSubmit;
        this.enabled = enabled;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // Positions line up with ContextMenuLambda's call. onDismiss fills the onScan slot,
        // onChange fills onOpen, onToggle fills onItem, onSubmit fills onClose, enabled fills
        // expanded, and onDone fills onHide.
        AppUtils.ParkingTransactionsSection(
            (List) items,
            scope,
            onSelect,
            onDismiss,
            onChange,
            state,
            onToggle,
            onSubmit,
            enabled,
            onDone,
            $composer,
            ComposerHelper.updateChangedFlags(1)
        );
        return UnitValue.INSTANCE;
    }
}
