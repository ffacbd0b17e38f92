/*
 * Renders AppUtils.ParkingTransactionsSection with captured arguments. It first builds or reuses
 * an ActionTask made from onChange, provider, context and dispatcher, and passes it as the
 * section's zero-argument action. The composer's slot table keeps that ActionTask across
 * recompositions, so a new one is created only on first composition or when one of its four inputs
 * changes. When the composer reports that nothing changed and skipping is allowed, the whole body
 * is skipped.
 */
package app.parking5;

import runtime.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import app.actions.ActionTask;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.map.ParkingTutorialState;
import app.map.SelectedParkingPointOfSaleLocation;
import app.parking3.ParkingPointOfSaleLocationEntity;
import app.parking3.ParkingZoneEntity;
import app.support.AppUtils;
import base.UnitValue;

import android.content.Context;

import java.util.List;

public final class ContextMenuLambda implements TwoArgFunction {
    /**
     * Typed Object though the constructor takes a List; invoke casts it back before passing it on.
     */
    public final Object items;
    public final SelectedParkingPointOfSaleLocation scope;
    public final OneArgFunction onSelect;
    public final OneArgFunction onChange;
    public final ParkingPointOfSaleLocationEntity provider;
    public final Context context;
    public final ParkingZoneEntity dispatcher;
    public final OneArgFunction onOpen;
    public final ParkingTutorialState state;
    public final OneArgFunction onItem;
    public final ZeroArgFunction onClose;
    public final boolean expanded;
    public final ZeroArgFunction onHide;

    public ContextMenuLambda(
            List items,
            SelectedParkingPointOfSaleLocation scope,
            OneArgFunction onSelect,
            OneArgFunction onChange,
            ParkingPointOfSaleLocationEntity provider,
            Context context,
            ParkingZoneEntity dispatcher,
            OneArgFunction onOpen,
            ParkingTutorialState state,
            OneArgFunction onItem,
            ZeroArgFunction onClose,
            boolean expanded,
            ZeroArgFunction onHide) {
        this.items = items;
        this.scope = scope;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.provider = provider;
        this.context = context;
        this.dispatcher = dispatcher;
        this.onOpen = onOpen;
        this.state = state;
        this.onItem = onItem;
        this.onClose = onClose;
        this.expanded = expanded;
        this.onHide = onHide;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerImpl $composer = (ComposerImpl) p0;
        int $changed = ((Number) p1).intValue();
        // Runs the body unless the low two bits of $changed are binary 10 and the composer is
        // skipping. For example, $changed = 2 with skipping on skips, while $changed = 3 or a
        // non-skipping composer renders.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // The replace group brackets the remember logic so its slot is matched again on
            // recomposition. It must be closed by endReplaceGroup before the section call.
            $composer.startReplaceGroup(-1224400529);
            // Rebuild the remembered action only when one of its inputs changed.
            boolean changed1 = $composer.changed(onChange) | $composer.changed(provider) | $composer.changedInstance(context) | $composer.changedInstance(dispatcher);
            Object it = $composer.rememberedValue();
            // EMPTY marks a slot in which nothing has been remembered yet, so the first
            // composition always builds the ActionTask even when no input reports a change.
            if ((changed1 || it == ComposerCompanion.EMPTY)) {
                ActionTask actions = new ActionTask(onChange, provider, context, dispatcher, 3);
                $composer.updateRememberedValue(actions);
                it = actions;
            }
            // The remembered value is used as a ZeroArgFunction; whatever is stored in this slot
            // must implement it, or the cast fails.
            ZeroArgFunction onScan = (ZeroArgFunction) it;
            $composer.endReplaceGroup();
            // Passes 0 as the section's flags rather than deriving them from $changed.
            AppUtils.ParkingTransactionsSection((List) items, scope, onSelect, onScan, onOpen, state, onItem, onClose, expanded, onHide, $composer, 0);
        } else {
            // Skipping leaves the previously emitted content, including the remembered ActionTask,
            // in place.
            $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
