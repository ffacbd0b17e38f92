/*
 * Returns the shared TariffDTOSerializer instance as this type's serializer.
 */
package app.zalrivan;

import kotlinx.serialization.KSerializer;

public final class TariffDTOCompanion {
    public final KSerializer serializer() {
        return TariffDTOSerializer.INSTANCE;
    }
}
