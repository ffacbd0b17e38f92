/*
 * Returns the shared CiphertextWrapperSerializer instance as this model's serializer.
 */
package app.datastore.model;

import kotlinx.serialization.KSerializer;

public final class ResponseModelCompanion {
    public final KSerializer serializer() {
        return CiphertextWrapperSerializer.INSTANCE;
    }
}
