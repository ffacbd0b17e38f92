package app.zalrivan;

import serialization.internal.EntryTask;

public final class EVConnectorSummaryCompanion {
    /**
     * Each call returns the same serializer instance for this DTO.
     */
    public final EntryTask serializer() {
        return EVConnectorSummarySerializer.instance;
    }
}
