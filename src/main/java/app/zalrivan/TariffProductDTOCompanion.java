/*
 * Returns the shared TariffProductDTOSerializer instance as this type's serializer.
 */
package app.zalrivan;

import kotlinx.serialization.KSerializer;

public final class TariffProductDTOCompanion {
    public final KSerializer serializer() {
        return TariffProductDTOSerializer.INSTANCE;
    }
}
