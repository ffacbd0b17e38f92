package app.serialization2;

public final class SerializerCompanion {
    /**
     * Always returns the same shared GeneratedSerializer instance.
     */
    public final la.a_2 serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
