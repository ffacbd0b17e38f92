package app.jwt;

/**
 * An object that holds a serializer.
 */
public final class SerializerHolder {

    public SerializerHolder() { super(); }

    public final la.a_2 serializer() {
        // Returns JwtPayloadSerializer.INSTANCE on every call; nothing new is created.
        return JwtPayloadSerializer.INSTANCE;
    }
}
