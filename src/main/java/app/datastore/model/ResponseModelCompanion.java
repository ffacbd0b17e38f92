package app.datastore.model;

import serialization.internal.ValueSerializer;

public final class ResponseModelCompanion {
    /**
     * Returns the shared CiphertextWrapperSerializer instance instead of creating a new one.
     */
    public final ValueSerializer serializer() {
        return CiphertextWrapperSerializer.INSTANCE;
    }
}
