package app.jwt;

/**
 * An object that holds a serializer.
 */
public final class SerializerHolder {

    public SerializerHolder() { super(); }

    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the plugin's JwtPayload serializer on every call; nothing new is created.
        return JwtPayload.Companion.serializer();
    }
}
