package unnamed;

import android.net.Uri;
import java.util.Map;

/** Makes the container parsers to try on a stream. */
public interface ParserFactory {
    ContainerParser[] createParsers(Uri uri, Map headers);
}
