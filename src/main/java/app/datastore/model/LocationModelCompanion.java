/*
 * Returns the shared BiometricCredentialsSerializer instance as this model's serializer.
 */
package app.datastore.model;

import kotlinx.serialization.KSerializer;

public final class LocationModelCompanion {
    public final KSerializer serializer() {
        return BiometricCredentialsSerializer.INSTANCE;
    }
}
