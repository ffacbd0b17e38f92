package app.datastore.model;

import serialization.internal.ValueSerializer;

public final class TokenModelCompanion {
    /**
     * Returns the shared BiometricLoginPreferencesSerializer instance instead of creating a new
     * one.
     */
    public final ValueSerializer serializer() {
        return BiometricLoginPreferencesSerializer.INSTANCE;
    }
}
