package app.io.source;

import kotlinx.io.Buffer;

/**
 * Interface: ByteSource
 * Purpose:  Source of bytes that can be read.
 */

public interface ByteSource extends AutoCloseable {
    /**
     * Reads up to byteCount bytes into sink.
     * Returns the number of bytes read, or -1L if this source is exhausted.
     */
    long readBytes(Buffer sink, long byteCount);
}
