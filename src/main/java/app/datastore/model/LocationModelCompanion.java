package app.datastore.model;

import serialization.internal.ValueSerializer;

public final class LocationModelCompanion {
    /**
     * Returns the shared BiometricCredentialsSerializer instance instead of creating a new one.
     */
    public final ValueSerializer serializer() {
        return BiometricCredentialsSerializer.INSTANCE;
    }
}
