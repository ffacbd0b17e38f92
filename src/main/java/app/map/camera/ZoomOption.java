/*
 * Camera option reporting CameraProperty.ZOOM. One constructor uses a fixed CameraOptionKeys type
 * and the other takes the caller's OptionKind.
 */
package app.map.camera;

import app.functions.OneArgFunction;
import app.animation2.CameraProperty;
import app.map.animation.OptionKind;
import app.map.animation.OptionSettings;

public final class ZoomOption extends EntryDeleteTask {
    /**
     * Field initializers run right after the superclass constructor, so the configuring function
     * in either constructor already sees ZOOM here.
     */
    public final CameraProperty kind = CameraProperty.ZOOM;

    public ZoomOption(OptionSettings settings, OneArgFunction oneArgFunction) {
        super(CameraOptionKeys.bearingType, settings);
        if (oneArgFunction != null) {
            oneArgFunction.invoke(this);
        }
    }

    public ZoomOption(OptionKind type, OptionSettings settings, OneArgFunction oneArgFunction) {
        super(type, settings);
        if (oneArgFunction != null) {
            oneArgFunction.invoke(this);
        }
    }

    @Override
    public final CameraProperty getKind() {
        return this.kind;
    }
}
