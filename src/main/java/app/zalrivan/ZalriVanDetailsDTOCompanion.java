/*
 * Returns the shared ZalriVanDetailsDTOSerializer instance as this type's serializer.
 */
package app.zalrivan;

import kotlinx.serialization.KSerializer;

public final class ZalriVanDetailsDTOCompanion {
    public final KSerializer serializer() {
        return ZalriVanDetailsDTOSerializer.INSTANCE;
    }
}
