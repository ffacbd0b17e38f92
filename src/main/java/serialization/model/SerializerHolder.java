package serialization.model;

final public
class SerializerHolder {

    /**
     * Returns the shared SerializerObject.INSTANCE on every call, never a new serializer.
     */
    public
    la.a_2 serializer() {
        return SerializerObject.INSTANCE;
    }
}
