/*
 * Returns the shared BiometricLoginPreferencesSerializer instance as this model's serializer.
 */
package app.datastore.model;

import kotlinx.serialization.KSerializer;

public final class TokenModelCompanion {
    public final KSerializer serializer() {
        return BiometricLoginPreferencesSerializer.INSTANCE;
    }
}
