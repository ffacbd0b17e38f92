package app.datastore.model;

import serialization.internal.ValueSerializer;

public final class SettingsModelCompanion {
    public final ValueSerializer serializer() {
        // Returns the shared LocalServiceConfigSerializer instance instead of creating a new one.
        return LocalServiceConfigSerializer.INSTANCE;
    }
}
