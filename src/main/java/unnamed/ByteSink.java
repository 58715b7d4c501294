/*
 * Writes a byte array to a destination and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSink {
    void write(byte[] bytes) throws IOException;
}
