/*
 * Camera option reporting CameraProperty.PITCH; construction hands a CameraOptionKeys type and the
 * settings to EntryDeleteTask, then lets an optional function configure it.
 */
package app.map.camera;

import app.functions.OneArgFunction;
import app.animation2.CameraProperty;
import app.map.animation.OptionSettings;

public final class PitchOption extends EntryDeleteTask {
    public final CameraProperty kind;

    public PitchOption(OptionSettings settings, OneArgFunction oneArgFunction) {
        super(CameraOptionKeys.bearingType, settings);
        // The function runs while kind is still unassigned.
        if (oneArgFunction != null) {
            oneArgFunction.invoke(this);
        }
        this.kind = CameraProperty.PITCH;
    }

    @Override
    public final CameraProperty getKind() {
        return this.kind;
    }
}
