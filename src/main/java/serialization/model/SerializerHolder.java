/*
 * Returns the shared SerializerObject instance as the KSerializer.
 */
package serialization.model;

final public
class SerializerHolder {

    public
    kotlinx.serialization.KSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
