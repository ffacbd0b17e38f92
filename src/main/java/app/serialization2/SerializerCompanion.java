/*
 * serializer() returns the single GeneratedSerializer.INSTANCE, so every caller gets the same
 * object.
 */
package app.serialization2;

public final class SerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
