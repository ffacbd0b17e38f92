/*
 * Value object carrying one allowedUI flag for notification settings. Moshi generates its JSON
 * adapter from the annotation, and equals, hashCode and toString depend only on that flag.
 */
package re.notifica.push.internal.network.push;

import com.squareup.moshi.JsonClass;

import app.ui.common.ViewUtils;

@JsonClass(generateAdapter = true)
public final class UpdateDeviceNotificationSettingsPayload {
    public final boolean allowedUI;

    public UpdateDeviceNotificationSettingsPayload(boolean value) {
        this.allowedUI = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateDeviceNotificationSettingsPayload)) return false;
        return this.allowedUI == ((UpdateDeviceNotificationSettingsPayload) other).allowedUI;
    }

    @Override
    public int hashCode() {
        // Gives 1 when allowedUI is true and 0 otherwise, which is consistent with equals.
        boolean v = this.allowedUI;
        return v ? 1 : v ? 1 : 0;
    }

    @Override
    public String toString() {
        return ViewUtils.appendBoolChar(new StringBuilder("UpdateDeviceNotificationSettingsPayload(allowedUI="), this.allowedUI, ')');
    }
}
