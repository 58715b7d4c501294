/*
 * Reads and returns a byte array and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSource {
    byte[] read() throws IOException;
}
