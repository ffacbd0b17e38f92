/*
 * Camera option whose getKind reports CameraProperty.ANCHOR; the constructor passes a
 * CameraOptionKeys type and the settings to EntryDeleteTask.
 */
package app.map.camera;

import app.functions.OneArgFunction;
import app.animation2.CameraProperty;
import app.map.animation.OptionSettings;

public final class AnchorOption extends EntryDeleteTask {
    public final CameraProperty kind;

    public AnchorOption(OptionSettings settings, OneArgFunction oneArgFunction) {
        super(CameraOptionKeys.pitchType, settings);
        // The configuring function is optional; it runs before kind is assigned, so it sees kind
        // as null.
        if (oneArgFunction != null) {
            oneArgFunction.invoke(this);
        }
        this.kind = CameraProperty.ANCHOR;
    }

    @Override
    public final CameraProperty getKind() {
        return this.kind;
    }
}
