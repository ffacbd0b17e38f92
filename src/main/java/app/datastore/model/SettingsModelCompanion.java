/*
 * Returns the shared LocalServiceConfigSerializer instance as this model's serializer.
 */
package app.datastore.model;

import kotlinx.serialization.KSerializer;

public final class SettingsModelCompanion {
    public final KSerializer serializer() {
        return LocalServiceConfigSerializer.INSTANCE;
    }
}
