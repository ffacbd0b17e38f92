/*
 * Toggles the selection of one saved location by passing its id to the view model's
 * toggleSelection. Both kind values do the same, so kind does not change behaviour.
 */
package app.charging.ui;

import app.functions.ZeroArgFunction;
import app.location.SaveableLocation;
import common.UnitValue;

public final class NameLambda implements ZeroArgFunction {
    public final SaveableLocation location;
    public final int kind;
    public final SavedLocationsViewModel viewModel;

    public NameLambda(SavedLocationsViewModel viewModel, SaveableLocation saveableLocation, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.location = saveableLocation;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // location.id is read at call time, so a null location throws NullPointerException
                // here.
                this.viewModel.toggleSelection(this.location.id);
                return UnitValue.INSTANCE;
            default:
                this.viewModel.toggleSelection(this.location.id);
                return UnitValue.INSTANCE;
        }
    }
}
