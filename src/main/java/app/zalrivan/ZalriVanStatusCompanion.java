package app.zalrivan;

import serialization.internal.EntryTask;

public final class ZalriVanStatusCompanion {
    /**
     * Each call returns the same serializer instance for this DTO.
     */
    public final EntryTask serializer() {
        return ZalriVanStatusSerializer.instance;
    }
}
