package app.zalrivan;

import serialization.internal.EntryTask;

public final class EVSummaryCompanion {
    /**
     * Each call returns the same serializer instance for this DTO.
     */
    public final EntryTask serializer() {
        return EVSummarySerializer.instance;
    }
}
