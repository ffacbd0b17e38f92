/*
 * Camera option reporting CameraProperty.BEARING, with an enabled field that is always true, built
 * from a CameraOptionKeys type, the settings and an optional configuring function.
 */
package app.map.camera;

import app.functions.OneArgFunction;
import app.animation2.CameraProperty;
import app.map.animation.OptionSettings;

public final class BearingOption extends EntryDeleteTask {
    public final boolean enabled;
    public final CameraProperty kind;

    public BearingOption(OptionSettings settings, OneArgFunction oneArgFunction) {
        super(CameraOptionKeys.bearingType, settings);
        this.enabled = true;
        // enabled is already true when the function runs, but kind is still null.
        if (oneArgFunction != null) {
            oneArgFunction.invoke(this);
        }
        this.kind = CameraProperty.BEARING;
    }

    @Override
    public final CameraProperty getKind() {
        return this.kind;
    }
}
