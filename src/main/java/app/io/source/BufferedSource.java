package app.io.source;

import java.io.EOFException;
import kotlinx.io.Buffer;

/**
 * Interface: BufferedSource
 * Purpose:  {@link ByteSource} with support for buffered read access.
 */
public interface BufferedSource extends ByteSource {
    /** Returns true if there are no remaining bytes in this source. */
    boolean exhausted();

    /** The reader's internal buffer. */
    Buffer buffer();

    /**
     * Ensure that there are at least "byteCount" bytes ready to be read from internal buffer. Returns
     * true if enough bytes are available, or false if the byte stream is exhausted first.
     */
    boolean request(long byteCount);

    /** Returns a peeking view of this BufferedSource. */
    kotlinx.io.Source peek();

    /**
     * Removes and returns a single byte from this stream.
     *
     * @throws EOFException when the source is exhausted
     */
    byte readByte() throws EOFException;

    /**
     * Ensure that there are at least "byteCount" bytes ready to be read from internal buffer.
     *
     * @throws EOFException if the stream does not contain "byteCount" bytes remaining.
     */
    void require(long byteCount) throws EOFException;
}
