package unnamed;

import java.io.Closeable;

public interface ClosableStream extends Closeable {
}
