package unnamed;

import java.io.IOException;
import java.util.List;

/** No parser could read the stream; the details say why each rejected it. */
public final class UnsupportedStreamException extends IOException {
    public final List sniffFailures;

    public UnsupportedStreamException(String message, List sniffFailures) {
        super(message);
        this.sniffFailures = sniffFailures;
    }
}
