/*
 * Returns the shared AppConfigPreferencesSerializer instance as this model's serializer.
 */
package app.datastore.model;

import kotlinx.serialization.KSerializer;

public final class BlobModelCompanion {
    public final KSerializer serializer() {
        return AppConfigPreferencesSerializer.INSTANCE;
    }
}
