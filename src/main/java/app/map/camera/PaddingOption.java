/*
 * Camera option whose getKind reports CameraProperty.PADDING; it passes
 * CameraOptionKeys.paddingType and the settings to EntryDeleteTask.
 */
package app.map.camera;

import app.functions.OneArgFunction;
import app.animation2.CameraProperty;
import app.map.animation.OptionSettings;

public final class PaddingOption extends EntryDeleteTask {
    public final CameraProperty kind;

    public PaddingOption(OptionSettings settings, OneArgFunction oneArgFunction) {
        super(CameraOptionKeys.paddingType, settings);
        // A null function is skipped; a given one receives this object before kind is set.
        if (oneArgFunction != null) {
            oneArgFunction.invoke(this);
        }
        this.kind = CameraProperty.PADDING;
    }

    @Override
    public final CameraProperty getKind() {
        return this.kind;
    }
}
