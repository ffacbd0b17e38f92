/*
 * Holds the twenty arguments of AppUtils.ParkingScreenContent and, when invoked with a Composer,
 * calls that composable again with exactly those values. The object is built once with its inputs
 * and then used only as a two-argument function, so invoke is its only behaviour. The stored
 * fields are final, so every call sees the same values. The int passed in as kind does nothing but
 * pick a switch branch.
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

public final class ComposeActionLambda implements TwoArgFunction {
    // Selects the branch in invoke; both branches render the same screen.
    public final int kind;
    /**
     * Fields are kept in the order ParkingScreenContent takes them. Many neighbours share a type,
     * such as the several ZeroArgFunction and OneArgFunction slots, so a reordering here or in
     * invoke would still compile but silently swap callbacks.
     */
    public final SelectedParkingPointOfSaleLocation scope;
    public final List items;
    public final ZeroArgFunction onDismiss;
    public final OneArgFunction onSelect;
    public final ZeroArgFunction onRetry;
    public final ZeroArgFunction onCancel;
    public final TwoArgFunction content;
    public final OneArgFunction onToggle;
    public final OneArgFunction onChange;
    public final OneArgFunction onSubmit;
    public final OneArgFunction onFocus;
    public final ZeroArgFunction onHide;
    public final TwoArgFunction header;
    public final ZeroArgFunction onOpen;
    public final ParkingTutorialState state;
    public final OneArgFunction onItem;
    public final ZeroArgFunction onEdit;
    public final boolean enabled;
    public final ZeroArgFunction onDone;
    public final boolean visible;

    public ComposeActionLambda(
            SelectedParkingPointOfSaleLocation scope,
            List items,
            ZeroArgFunction onDismiss,
            OneArgFunction onSelect,
            ZeroArgFunction onRetry,
            ZeroArgFunction onCancel,
            TwoArgFunction content,
            OneArgFunction onToggle,
            OneArgFunction onChange,
            OneArgFunction onSubmit,
            OneArgFunction onFocus,
            ZeroArgFunction onHide,
            TwoArgFunction header,
            ZeroArgFunction onOpen,
            ParkingTutorialState state,
            OneArgFunction onItem,
            ZeroArgFunction onEdit,
            boolean enabled,
            ZeroArgFunction onDone,
            boolean visible,
            int unused,
            int kind) {
        this.kind = kind;
        this.scope = scope;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.content = content;
        this.onToggle = onToggle;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onFocus = onFocus;
        this.onHide = onHide;
        this.header = header;
        this.onOpen = onOpen;
        this.state = state;
        this.onItem = onItem;
        this.onEdit = onEdit;
        this.enabled = enabled;
        this.onDone = onDone;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument must be a Composer; any other object fails here with
        // ClassCastException before anything is drawn.
        Composer $composer = (Composer) p0;
        switch (kind) {
            case 0: {
                // The changed flags for the callee are built from the constant 1 rather than from
                // a value supplied by the caller.
                int $changed = ComposerHelper.updateChangedFlags(1);
                // scope through visible go out in constructor order, followed by the composer and
                // the flags.
                AppUtils.ParkingScreenContent(scope, items, onDismiss, onSelect, onRetry, onCancel, content, onToggle, onChange, onSubmit, onFocus, onHide, header, onOpen, state, onItem, onEdit, enabled, onDone, visible, $composer, $changed);
                // The function interface requires an Object result, but the call is made only for
                // its effect on the composition, so the shared UnitValue instance is returned.
                return UnitValue.INSTANCE;
            }
            default: {
                int $changed = ComposerHelper.updateChangedFlags(1);
                // Any kind other than 0 lands here. The call is identical to case 0, so an edit to
                // one branch has to be copied to the other to keep both kinds rendering alike.
                AppUtils.ParkingScreenContent(scope, items, onDismiss, onSelect, onRetry, onCancel, content, onToggle, onChange, onSubmit, onFocus, onHide, header, onOpen, state, onItem, onEdit, enabled, onDone, visible, $composer, $changed);
                return UnitValue.INSTANCE;
            }
        }
    }
}
