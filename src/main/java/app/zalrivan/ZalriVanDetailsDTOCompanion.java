package app.zalrivan;

import serialization.internal.EntryTask;

public final class ZalriVanDetailsDTOCompanion {
    /**
     * Each call returns the same serializer instance for this DTO.
     */
    public final EntryTask serializer() {
        return ZalriVanDetailsDTOSerializer.INSTANCE;
    }
}
