package app.datastore.model;

import serialization.internal.ValueSerializer;

public final class BlobModelCompanion {
    /**
     * Returns the shared AppConfigPreferencesSerializer instance instead of creating a new one.
     */
    public final ValueSerializer serializer() {
        return AppConfigPreferencesSerializer.instance;
    }
}
