/*
 * Holds an IV and ciphertext pair as a serializable model; its companion returns
 * CiphertextWrapperSerializer.
 */
package app.datastore.model;

import kotlinx.serialization.Serializable;
import serialization.support.SerializerUtils;

@Serializable
public final class EncryptedPayload {
    public static final ResponseModelCompanion Companion = new ResponseModelCompanion();
    public final byte[] iv;
    public final byte[] ciphertext;

    public EncryptedPayload(int seen, byte[] iv, byte[] ciphertext) {
        // Both fields are required when deserializing
        if (3 != (seen & 3)) {
            // seen is a bit mask of the fields that were decoded. Only 3 means both are present;
            // 1, 2 or 0 goes to throwMissingFields.
            SerializerUtils.throwMissingFields(seen, 3, CiphertextWrapperSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.iv = iv;
        this.ciphertext = ciphertext;
    }

    /**
     * Takes ciphertext first and iv second, the reverse of the field order.
     */
    public EncryptedPayload(byte[] ciphertext, byte[] iv) {
        this.iv = iv;
        this.ciphertext = ciphertext;
    }
}
