/*
 * Reads ahead from a DataReader into a growing buffer, so bytes can be peeked at without advancing
 * position.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/** A stream being parsed from position; peeks read ahead from peekPosition without consuming. */
public final class StreamInput {
    public final DataReader reader;
    public long position;
    public int peekPosition;
    private byte[] peeked = new byte[0];
    private int peekedLength;

    /**
     * The length argument is not stored.
     */
    public StreamInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
    }

    public void peekFully(byte[] target, int offset, int count) throws IOException {
        int end = peekPosition + count;
        // Grows the buffer to exactly end bytes and keeps the bytes already peeked.
        if (end > peeked.length) {
            peeked = Arrays.copyOf(peeked, end);
        }
        // Short reads repeat until end bytes are buffered; a negative read means the source ended
        // and throws EOFException. Example: peekPosition 4 and count 8 need 12 buffered bytes.
        while (peekedLength < end) {
            int read = reader.read(peeked, peekedLength, end - peekedLength);
            if (read < 0) {
                throw new EOFException();
            }
            peekedLength += read;
        }
        System.arraycopy(peeked, peekPosition, target, offset, count);
        // peekPosition advances by count, while position stays where it was.
        peekPosition = end;
    }
}
