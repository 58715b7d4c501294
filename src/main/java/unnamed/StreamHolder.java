/*
 * Holds one Closeable stream in a mutable field, null until assigned.
 */
package unnamed;

import java.io.Closeable;

public final class StreamHolder {
    public Closeable stream;
}
