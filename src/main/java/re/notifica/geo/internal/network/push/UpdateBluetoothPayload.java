/*
 * Value object carrying one Bluetooth-enabled flag. Moshi generates its JSON adapter from the
 * annotation, and equality, hashing and printing all depend only on that flag.
 */
package re.notifica.geo.internal.network.push;

import com.squareup.moshi.JsonClass;

import app.ui.common.ViewUtils;

@JsonClass(generateAdapter = true)
public final class UpdateBluetoothPayload {
    public final boolean bluetoothEnabled;

    public UpdateBluetoothPayload(boolean value) {
        this.bluetoothEnabled = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateBluetoothPayload)) return false;
        return this.bluetoothEnabled == ((UpdateBluetoothPayload) other).bluetoothEnabled;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so equal payloads hash alike.
        boolean v = this.bluetoothEnabled;
        return v ? 1 : v ? 1 : 0;
    }

    @Override
    public String toString() {
        return ViewUtils.appendBoolChar(new StringBuilder("UpdateBluetoothPayload(bluetoothEnabled="), this.bluetoothEnabled, ')');
    }
}
