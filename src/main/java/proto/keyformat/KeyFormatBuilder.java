package proto.keyformat;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** Protobuf-lite builder of KeyFormat, over a copy of the instance it starts from. */
public final class KeyFormatBuilder extends GeneratedMessageLite.Builder {
    public KeyFormatBuilder(KeyFormat defaultInstance) {
        super(defaultInstance);
    }
}
